package com.torvolio.android.api
enum class StoreStatus { OPEN, CLOSING_SOON, CLOSED }
