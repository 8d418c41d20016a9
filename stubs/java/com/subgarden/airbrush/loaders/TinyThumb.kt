// Stand-in for the airbrush library's TinyThumb (served only from JitPack): the Glide model of a
// wallpaper's micro thumbnail. Without the library's decoder no ModelLoader is registered, so a
// load of it fails and the full image shows without the blurred preview.
package com.subgarden.airbrush.loaders

data class TinyThumb(val data: String)
