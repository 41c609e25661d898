/*
 * Hosts the CVV validation screen: it injects its own dependencies, then places one
 * CvvValidationBaseFragment in the fragment container. It also forwards activity results to that
 * fragment. The fragment is built from requestCode, from and address, so all three must be set
 * before onCreate builds it.
 */
package com.torvolio.android.checkout.cvvvalidation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.torvolio.android.api.entities.user.TorvolioAddress
import com.torvolio.android.base.BaseActivity
import com.torvolio.android.checkout.R
import com.torvolio.android.checkout.binding.CvvActivityBinding
import com.torvolio.android.checkout.component.CheckoutFlow
import com.torvolio.android.checkout.cvvvalidation.di.CvvValidationModule
import com.torvolio.android.checkout.sheet.CheckoutSheetFragment.ScreenState

@SuppressLint("Registered")
open class CvvValidationBaseActivity : BaseActivity<CvvActivityBinding>() {
    /**
     * Lateinit, so reading any of these three before assignment throws
     * UninitializedPropertyAccessException; onCreate reads all of them.
     */
    lateinit var requestCode: String
    lateinit var from: ScreenState
    lateinit var address: TorvolioAddress


    private var fragment: CvvValidationBaseFragment? = null

    @LayoutRes
    override fun getLayoutId() = R.layout.activity_cvv_validation

    override fun setupDependencies() {
        (application as CheckoutFlow)
                .checkoutComponent()
                .plus(CvvValidationModule(null, this))
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replace swaps out whatever fragment already sits in the container, so the container ends
        // up with only this new instance.
        fragment = CvvValidationBaseFragment.create(requestCode, from, address)
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment!!).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result only if the fragment was created; before onCreate the reference is
        // null and nothing happens.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }
}
