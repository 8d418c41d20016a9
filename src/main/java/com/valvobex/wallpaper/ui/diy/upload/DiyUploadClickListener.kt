/*
 * Serves the upload screen's buttons: mode 0 logs a close event and then saves and finishes the
 * activity, and any other mode uploads the selected wallpaper. The upload runs in the view model's
 * scope on the main dispatcher and is guarded by the view model's uploading flag. Each wallpaper
 * type takes its own path: video folders are zipped as they are, parallax and gravity folders
 * first get a freshly written config.json, and static ones go to the view model. The IO branches
 * turn failures and exceptions into false, and the result reaches UploadWallpaperCallback after
 * the flag is cleared.
 */
package com.valvobex.wallpaper.ui.diy.upload

import android.view.View
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import com.valvobex.util.ZipUtil
import com.valvobex.wallpaper.data.model.diy.DiyGravityWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyParallaxWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyVideoWallpaper
import com.valvobex.wallpaper.misc.report.CrashReporter
import com.valvobex.wallpaper.ui.diy.resource.createTempArchiveFile
import com.valvobex.wallpaper.ui.diy.resource.deleteTempFiles
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DiyUploadClickListener(
    private val mode: Int,
    private val activity: DiyUploadActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The close event reuses the screen's analytics bundle with an added reason of
                // "back".
                Analytics.logEvent(activity.buildAnalyticsBundle().apply { putString("reason", "back") }, "upload", "close")
                activity.saveAndFinish()
            }

            else -> {
                val vm = activity.viewModel
                val observer = UploadWallpaperCallback(activity)
                vm.viewModelScope.launch(Dispatchers.Main) {
                    val selected = vm.selectedWallpaper
                    if (selected == null) {
                        // With nothing selected, the callback gets false right away, and the
                        // uploading flag is never touched.
                        observer(false)
                        return@launch
                    }
                    // Ignore the click while an upload is already running
                    if (vm.uploading) {
                        return@launch
                    }
                    // The flag is checked and set on the main dispatcher, so a second click that
                    // comes in while the IO work runs returns at the check above.
                    vm.uploading = true
                    val success = when (selected) {
                        is DiyVideoWallpaper -> withContext(Dispatchers.IO) {
                            try {
                                // A null folder path ends this branch with false before any
                                // archive is created.
                                val folderPath =
                                    selected.folderPath ?: return@withContext false

                                // 创建 zip 文件
                                val zipFile = createTempArchiveFile(2)

                                // 压缩 folderPath
                                val zipSuccess =
                                    ZipUtil.zipPath(folderPath, zipFile.absolutePath)
                                if (!zipSuccess) {
                                    return@withContext false
                                }

                                // 上传 zip 文件
                                val result = vm.repository.upload(zipFile, 2, vm.title, vm.description)
                                // Temporary files are removed only after a successful upload, so a
                                // failed upload leaves them in place.
                                if (result) {
                                    deleteTempFiles()
                                }
                                result
                            } catch (e: Exception) {
                                CrashReporter.recordException(e)
                                false
                            }
                        }

                        is DiyParallaxWallpaper -> withContext(Dispatchers.IO) {
                            try {
                                // A parallax folder path must not be empty, and an empty string
                                // ends the branch with false.
                                val folderPath =
                                    selected.folderPath.takeIf { it.isNotEmpty() }
                                        ?: return@withContext false

                                // 将更新后的 config 数据序列化回 config.json 文件
                                val updatedJson =
                                    selected.toParallaxJsonString()
                                // config.json is rewritten inside the source folder before
                                // zipping, so the archive carries the current settings and any
                                // existing file is overwritten.
                                val configFile = File(folderPath, "config.json")
                                configFile.writeText(updatedJson)

                                // 创建 zip 文件
                                val zipFile = createTempArchiveFile(3)

                                // 压缩文件夹
                                val zipSuccess =
                                    ZipUtil.zipPath(folderPath, zipFile.absolutePath)
                                if (!zipSuccess) {
                                    return@withContext false
                                }

                                // 上传
                                val result = vm.repository.upload(zipFile, 3, vm.title, vm.description)
                                if (result) {
                                    // After a successful upload, the generated config.json is
                                    // deleted from the source folder along with the temporary
                                    // files.
                                    configFile.delete()
                                    deleteTempFiles()
                                }
                                result
                            } catch (e: Exception) {
                                CrashReporter.recordException(e)
                                false
                            }
                        }

                        is DiyGravityWallpaper -> withContext(Dispatchers.IO) {
                            try {
                                val folderPath =
                                    selected.folderPath.takeIf { it.isNotEmpty() }
                                        ?: return@withContext false

                                // 将更新后的 data 数据写入 config.json 文件
                                val updatedJson = selected.toGravityJsonString()
                                val configFile = File(folderPath, "config.json")
                                configFile.writeText(updatedJson)

                                // 创建 zip 文件
                                val zipFile = createTempArchiveFile(4)

                                // 压缩文件夹
                                val zipSuccess =
                                    ZipUtil.zipPath(folderPath, zipFile.absolutePath)
                                if (!zipSuccess) {
                                    return@withContext false
                                }

                                // 上传
                                val result = vm.repository.upload(zipFile, 4, vm.title, vm.description)
                                if (result) {
                                    configFile.delete()
                                    deleteTempFiles()
                                }
                                result
                            } catch (e: Exception) {
                                CrashReporter.recordException(e)
                                false
                            }
                        }

                        else -> { //static wallpaper
                            // Static wallpapers skip the zip step and use the view model's own
                            // upload, which runs on the main dispatcher here.
                            vm.uploadStaticWallpaper(selected)
                        }
                    }
                    // The flag is cleared before the callback runs, so the callback can start
                    // another upload.
                    vm.uploading = false
                    observer(success)
                }
                // This is logged as soon as the coroutine is launched, so it fires for every
                // upload click, even when nothing is selected or an upload is already running.
                Analytics.logEvent(activity.buildAnalyticsBundle(), "upload", "upload_click")
            }
        }
    }
}
