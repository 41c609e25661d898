// Stand-in for the Firebase Kotlin extensions' entry point, which no registry here serves: the
// receiver of the per-product extension properties such as Firebase.analytics.
package com.google.firebase.ktx

object Firebase
