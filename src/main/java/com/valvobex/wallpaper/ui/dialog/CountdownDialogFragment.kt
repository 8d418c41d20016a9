/*
 * Shows a bottom sheet that counts a number of seconds down, one per second, and reports back
 * through a fragment result under REQUEST_COUNTDOWN that carries RESULT_CODE and the remaining
 * COUNTDOWN. The start value comes from saved state if there is one, otherwise from the navigation
 * argument. Reaching zero sets RESULT_OK and pops the sheet, while the cancel icon pops it with
 * the first code unchanged. Both paths send their result from onDestroyView, after the running
 * coroutine has been cancelled.
 */
package com.valvobex.wallpaper.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.databinding.CountdownDialogFragmentBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val REQUEST_COUNTDOWN = "requestCountdown"
        const val RESULT_CODE = "resultCode"
        const val COUNTDOWN = "countdown"
    }

    private var _binding: CountdownDialogFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays RESULT_FIRST_USER unless the loop runs to the end, so any other dismissal reports this
     * code.
     */
    private var resultCode = Activity.RESULT_FIRST_USER
    private var countdown = 0

    private var countdownJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = CountdownDialogFragmentBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onDestroyView() {
        // Cancelled before the result is sent, so the loop can no longer change resultCode or
        // countdown afterwards.
        countdownJob?.cancel()
        countdownJob = null
        // Skipped during a configuration change, since the sheet is then recreated and carries on
        // from the saved count.
        if (activity?.isChangingConfigurations != true) {
            setFragmentResult(
                REQUEST_COUNTDOWN,
                bundleOf(RESULT_CODE to resultCode, COUNTDOWN to countdown)
            )
        }
        // Passing null removes every Runnable still posted to the root view before the binding is
        // dropped.
        binding.root.removeCallbacks(null)
        _binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A sheet saved in the last second of its countdown gets that second again.
        outState.putInt(COUNTDOWN, if (countdownJob != null) countdown.coerceAtLeast(1) else countdown)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        val args by navArgs<CountdownDialogFragmentArgs>()
        // A restored value wins over the argument, and the argument is also the fallback if the
        // saved bundle lacks the key.
        countdown = savedInstanceState?.getInt(COUNTDOWN, args.countdown) ?: args.countdown
        if (countdown > 0) {
            countdownJob = MainScope().launch {
                // With a start of 3, the text shows 3, 2 and 1 a second apart. After the third
                // delay countdown is 0 and the loop exits.
                while (countdown > 0 && isAdded) {
                    binding.countdownTV.text = getString(R.string.countdown_tick, countdown)
                    countdown--
                    delay(1000)
                }
                if (!isAdded) return@launch
                resultCode = Activity.RESULT_OK
                findNavController().popBackStack()
            }
        }
        binding.cancelIV.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
