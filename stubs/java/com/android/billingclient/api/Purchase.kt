// Stand-in for Play Billing's purchase record, which only Google Play gives. The billing stand-in
// never completes a purchase, so nothing creates one here.
package com.android.billingclient.api

class Purchase(val skus: List<String>)
