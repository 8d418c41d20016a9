// Stand-in for the Unity export's player class that the wallpaper service creates; like
// UnityPlayer, a host that is not rebuilt here.
package com.unity3d.player

import android.content.Context

class Player(context: Context) : UnityPlayer(context)
