// Stand-in for the Firebase Kotlin entry point; the products hang off it as extensions.
package com.google.firebase.ktx

object Firebase
