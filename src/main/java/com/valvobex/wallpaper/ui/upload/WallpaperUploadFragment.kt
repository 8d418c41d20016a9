/*
 * Runs the image-upload screen. When the view is created, it checks for storage read permission
 * and requests it if missing, then opens the system content picker for images. A picked URI is
 * downloaded through Glide into a target that stores the File on the view model. A cancelled pick
 * pops the screen and shows a failure toast. After that, view-model events drive navigation: the
 * uploading status opens a loading dialog or sends requestFinish, and an upload result opens a
 * message dialog. The result keys requestDismissed and permissionRational let other screens close
 * this one or retry the permission request.
 */
package com.valvobex.wallpaper.ui.upload

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.valvobex.util.hasPermissions
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.databinding.WallpaperUploadFragmentBinding
import androidx.transition.getViewModelFactory
import com.valvobex.wallpaper.misc.report.report
import com.valvobex.wallpaper.misc.util.autoCleared
import com.valvobex.wallpaper.ui.base.LogLifecycleFragment

class WallpaperUploadFragment : LogLifecycleFragment() {
  /**
   * The view model is public so that WallpaperUploadFragmentHandleImageTarget can set its file
   * property.
   */
  val viewModel by viewModels<WallpaperUploadViewModel> { getViewModelFactory() }
  private var binding: WallpaperUploadFragmentBinding by autoCleared()

  /**
   * Both launchers are registered in field initializers because the Activity Result API requires
   * registration before the fragment is started.
   */
  private val requestPermissionLauncher =
      registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        when {
          // Every requested permission must be granted. An empty result map also takes this
          // branch, because all on an empty map is true.
          result.all { it.value } -> onPermissionsGranted()
          else -> onPermissionDenied()
        }
      }
  private val getContent = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
    when (uri) {
      // The URI is null when the user leaves the picker without choosing anything.
      null -> {
        findNavController().popBackStack()
        Toast.makeText(
          requireContext().applicationContext,
          R.string.upload_failed,
          Toast.LENGTH_SHORT
        ).show()
      }
      else -> handleImage(uri)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setFragmentResultListener("requestDismissed") { _, _ ->
      findNavController().popBackStack()
    }
    // This listener is registered on the activity's fragment manager with this fragment as the
    // lifecycle owner. A result set on that manager reaches it, while requestDismissed above is
    // heard on the fragment's own parent manager.
    requireActivity().supportFragmentManager.setFragmentResultListener(
      "permissionRational", this
    ) { _, _ ->
      requestPermissionLauncher.launch(REQUIRED_PERMISSIONS)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View =
      WallpaperUploadFragmentBinding.inflate(
        inflater,
        container,
        false
      ).apply {
        viewModel = this@WallpaperUploadFragment.viewModel
        lifecycleOwner = viewLifecycleOwner
        binding = this
      }.root

  override fun onResume() {
    super.onResume()
    report("upload", "show")
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.uploadingStatusChangedEvent.observe(viewLifecycleOwner, EventObserver { uploading ->
      if (uploading) {
        // The dialog is opened only while this screen is the current destination, so a repeated
        // true status while the loading dialog is showing does not open a second one.
        if (findNavController().currentDestination?.id == R.id.wallpaper_upload_dest) {
          findNavController().navigate(
              WallpaperUploadFragmentDirections.toLoadingDialog(getString(R.string.uploading)))
        }
      } else {
        // requestFinish is sent with an empty bundle, and only while the loading dialog is on top.
        // Otherwise nothing is sent.
        if (findNavController().currentDestination?.id == R.id.loading_dest) {
          setFragmentResult(
            "requestFinish",
            bundleOf()
          )
        }
      }
    })
    viewModel.uploadResultEvent.observe(viewLifecycleOwner, EventObserver { result ->
      if (findNavController().currentDestination?.id == R.id.wallpaper_upload_dest) {
        // The upload result is passed as the second argument, and the first argument is always 0.
        findNavController().navigate(WallpaperUploadFragmentDirections.toMessageDialog(0, result))
      }
    })
    val context = requireContext().applicationContext
    // This check runs every time the view is created, so a recreated view starts the permission
    // check or the picker again.
    if (context.hasPermissions(REQUIRED_PERMISSIONS)) {
      getContent.launch("image/*")
    } else {
      requestPermissionLauncher.launch(REQUIRED_PERMISSIONS)
    }
  }

  private fun onPermissionsGranted() {
    getContent.launch("image/*")
  }

  private fun onPermissionDenied() {
    findNavController().popBackStack()
  }

  // Copies the picked image into a local file and hands it to the view model.
  private fun handleImage(uri: Uri) {
    // Glide.with(this) ties the request to this fragment's lifecycle, so Glide may clear it later.
    // The target handles that by resetting the view model's file.
    Glide.with(this).download(uri).into(WallpaperUploadFragmentHandleImageTarget(this))
  }

  companion object {
    /**
     * Only READ_EXTERNAL_STORAGE is requested, and the launcher callback requires every entry in
     * this array to be granted.
     */
    val REQUIRED_PERMISSIONS = arrayOf(
      Manifest.permission.READ_EXTERNAL_STORAGE
    )
  }
}
