/*
 * Runs a start screen where an on-screen keyboard builds a word of up to 12 characters, a list
 * picks one category, and the start key opens a detail screen for both. Each key press appends to
 * mInput and copies it into binding.input, whose watcher enables the start key once the text has
 * at least two characters. Starting shows a loaded interstitial ad, whose close opens the detail
 * screen, or goes straight there. Categories past the sixth go to the in-app purchase flow unless
 * isPurchased, which Play Billing callbacks set at connection and on each purchase update.
 */
package com.hb.gc.ui.main

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.core.view.get

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.hb.base.extensions.hide
import com.hb.base.extensions.show
import com.hb.base.ui.BaseActivity
import com.hb.gc.app.CategoryProvider
import com.hb.gc.app.GraffitiCreator
import com.hb.gc.app.R
import com.hb.gc.app.databinding.ActivityMainBinding
import com.hb.gc.app.databinding.ItemviewCategoryBinding
import com.hb.gc.domain.entities.CategoryEntity
import com.hb.gc.navigator.Navigator
import com.hb.gc.ui.base.OverlayImages
import timber.log.Timber

@Keep
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(
    MainViewModel::class
) {

    companion object {
        const val CHECK_IN_APP_PURCHASE = false
    }

    private lateinit var mInterstitialAd: InterstitialAd
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Built in setupBillingClient; every billing call goes through a safe call, so it is skipped
     * while this is null.
     */
    private var billingClient: BillingClient? = null

    /**
     * Holds the word being typed. Keys edit this string first and then copy it into binding.input,
     * so the view never holds text this field lacks.
     */
    private var mInput = ""
    /**
     * Zero-based adapter position of the selected category. It starts at 0, and showDetailScreen
     * adds 1 to it before navigating.
     */
    private var mCateSelected = 0
    private val mAdapter: BaseQuickAdapter<CategoryEntity, CategoryViewHolder> =
        object : BaseQuickAdapter<CategoryEntity, CategoryViewHolder>(
            R.layout.itemview_category,
            CategoryProvider.getCategories()
        ) {
            override fun convert(holder: CategoryViewHolder, item: CategoryEntity) {
                holder.bind(item)
            }
        }


    /**
     * Starts false and is changed only by the billing callbacks. Screens opened before billing
     * setup finishes therefore see the locked state.
     */
    private var isPurchased = false
    /**
     * Used only in the purchase dialog text; the price from the queried SkuDetails is not read.
     */
    private var mPrice = 6.99
    /**
     * The single in-app product that processIAP queries and that the Buy button purchases.
     */
    private val skuList = listOf("com.gamo.graffiti_creator.all")

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initUIComponent() {
        enableFullScreenMode()
        setupKeyboard()
        setupBillingClient()

        binding.input.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Runs for every assignment to binding.input made by the key handlers. For example,
            // one character leaves the start key disabled and two enable it.
            override fun afterTextChanged(p0: Editable?) {
                val length = p0?.length ?: 0
                binding.viewKeyboard.keyStart.isEnabled = length > 1
            }
        })

        binding.rvCategory.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Clears the old selection before setting the new one, so only one item is
                // flagged. Clicking the already selected item clears and then sets the same flag,
                // leaving it selected.
                mAdapter.getItem(mCateSelected).isSelected = false
                mAdapter.notifyItemChanged(mCateSelected)
                mAdapter.getItem(position).isSelected = true
                mAdapter.notifyItemChanged(position)
                mCateSelected = position
            }

        })
        // Billing results arrive through callbacks after startConnection returns, so unless one
        // has already run, this reads the initial false.
        if (!isPurchased) {
            GraffitiCreator.showAds()
        }
    }

    /**
     * mInterstitialAd and firebaseAnalytics are lateinit and are assigned only in these two calls,
     * so code that reads them must run after onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAdmob()
        setupFirebaseAnalytics()
    }

    private fun setupFirebaseAnalytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    private fun setupAdmob() {
        MobileAds.initialize(this) {}
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // onAdClosed is the only override with a body, and it links the ad to navigation. A shown
        // ad leads to the detail screen only once the user closes it.
        mInterstitialAd.setAdListener(object : AdListener() {
            override fun t() {}
            override fun onAdLoaded() {}
            override fun y() {}
            override fun onAdFailedToLoad(errorCode: Int) {}
            override fun r() {}
            override fun onAdClosed() {
                showDetailScreen()
            }
        })
    }

    private fun setupKeyboard() {
        val viewKeyboard = binding.viewKeyboard
        setupKey(viewKeyboard.row01)
        setupKey(viewKeyboard.row02)
        setupKey(viewKeyboard.row03)
        setupKey(viewKeyboard.row04)
        setupKey(viewKeyboard.row05)
        // keyM gets the same append logic as the row keys but is wired separately, which suggests
        // it is not a child of any of the five rows.
        viewKeyboard.keyM.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val key = v as TextView
                if (!validateInput()) return
                mInput += key.text
                binding.input.text = mInput
            }
        })
        viewKeyboard.keyDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Delete on an empty word does nothing but rewrite the empty text. Otherwise it
                // drops the last character, so "ABC" becomes "AB".
                if (!TextUtils.isEmpty(mInput)) {
                    mInput = mInput.substring(0, mInput.length - 1)
                }
                binding.input.text = mInput
            }
        })
        viewKeyboard.keyStart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onStartView()
            }
        })
    }

    /**
     * Buyers go straight to the detail screen. The ad listener's onAdClosed() also calls showDetailScreen,
     * so both branches below end there.
     */
    private fun onStartView() {
        // An ad that has not finished loading is never waited for. The user goes straight on
        // instead.
        if (isPurchased) {
            showDetailScreen()
        } else {
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                showDetailScreen()
            }
        }
    }

    private fun setupKey(container: ViewGroup) {
        val count = container.childCount
        for (i in 0 until count) {
            // Every direct child of the row gets a click handler and is cast to TextView on click.
            // A child of any other view type would throw a ClassCastException when pressed.
            val child = container.get(i)
            child.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val key = v as TextView
                    if (!validateInput()) return
                    mInput += key.text
                    binding.input.text = mInput
                }
            })
        }
    }

    // The input holds at most 12 characters
    private fun validateInput(): Boolean {
        // The check runs before appending one character. At 11 characters a key is accepted and
        // the word reaches 12. At 12, every further key is ignored.
        return mInput.length < 12
    }

    private fun showDetailScreen() {
        // Converts the position to a one-based category number. Position 5 becomes category 6 and
        // opens directly. Position 6 becomes category 7 and goes to processIAP when nothing has
        // been bought.
        val categorySelected = mCateSelected + 1
        // Categories after the sixth require the in-app purchase
        if (categorySelected > 6 && !isPurchased) {
            processIAP()
        } else {
            Navigator.gotoDetail(this, categorySelected, mInput, isPurchased)
        }
    }

    private fun processIAP() {
        // An unready client shows the connection alert below instead of querying. Nothing
        // reconnects it here, because onBillingServiceDisconnected is empty.
        if (billingClient != null && billingClient?.isReady == true) {
            val params: SkuDetailsParams.Builder? =
                SkuDetailsParams.newBuilder()
            params?.setSkusList(skuList)?.setType("inapp")
            // The query is asynchronous. The dialog appears only when the response code is 0 (OK)
            // and at least one SkuDetails came back. Any other result just logs the debug message,
            // so the user sees nothing.
            billingClient?.querySkuDetailsAsync(params!!.build()) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == 0) if (skuDetailsList != null && skuDetailsList.isNotEmpty()
                ) {
                    val msg =
                        "After buying the package, you have full permission to access all images and no ads. Do you want to buy all for $mPrice$?"
                    AlertDialog.Builder(this@MainActivity)
                        .setTitle("Graffiti Creator")
                        .setMessage(msg)
                        .setPositiveButton(
                            "Buy"
                        ) { dialog, which ->
                            dialog.dismiss()
                            // Buys the first and only product in the result. The analytics event
                            // is logged right after the billing flow is launched, before its
                            // outcome is known.
                            val mProductDetails = skuDetailsList.first()
                            val builder = BillingFlowParams.newBuilder().setSkuDetails(mProductDetails)
                            val params = builder.build()
                            billingClient?.launchBillingFlow(this@MainActivity, params)
                            logEvent()
                        }
                        .setNegativeButton(
                            "Cancel"
                        ) { dialog, which -> dialog.dismiss() }
                        .show()
                }
                Timber.d("JaneRoe: " + billingResult.debugMessage)
            }
        } else {
            println("Billing Client not ready")
            AlertDialog.Builder(this)
                .setTitle("Alert")
                .setMessage("Please check your connection before purchasing the package!")
                .setPositiveButton(
                    "OK"
                ) { dialog, which -> dialog.dismiss() }
                .show()
        }
    }

    private fun logEvent() {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "choose_buy")
        params.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, "IAP")
        // Records a standard Firebase purchase event that tags the category as "choose_buy" and
        // the payment type as IAP.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    private val mPurchasesUpdatedListener: PurchasesUpdatedListener =
        object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(
                billingResult: BillingResult,
                purchases: List<Purchase>?
            ) {
                Timber.d("JaneRoe - " + billingResult + " - " + purchases?.size)
                // Each update first resets the flag. Only a purchase in the PURCHASED state with
                // response code 0 sets it again. Pending purchases, and results such as a user
                // cancellation, leave the app locked.
                isPurchased = false
                val purchase: Purchase? = purchases?.firstOrNull {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }
                if (billingResult.responseCode == 0 && purchase != null) {
                    val purchaseToken: String = purchase.purchaseToken
                    // The acknowledgement is asynchronous, and the flag and success dialog do not
                    // wait for it.
                    acknowledgePurchase(purchaseToken)
                    isPurchased = true
                    purchaseCompleted()
                } else if (billingResult.responseCode ==
                    6
                ) {
                    // Response code 6 is a generic billing error
                    retry()
                }
            }
        }

    private fun acknowledgePurchase(purchaseToken: String) {
        val acknowledgePurchaseParams: AcknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
        // The toast is shown whatever response code the acknowledgement returns; the code appears
        // only in the log.
        billingClient?.acknowledgePurchase(
            acknowledgePurchaseParams
        ) { billingResult ->
            Timber.d(
                "code: " + billingResult.responseCode + " - " + billingResult.debugMessage
            )
            Toast.makeText(this@MainActivity, "Buy completed", Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun setupBillingClient() {
        // Play Billing requires enablePendingPurchases before build(). Purchase updates from
        // launchBillingFlow reach mPurchasesUpdatedListener.
        billingClient = BillingClient.newBuilder(this)
            .setListener(mPurchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        if (billingClient != null) {
            billingClient?.startConnection(object :
                BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == 0) {
                        Timber.d("Connect bill ok!!")
                        // Restores ownership from the purchases the billing client already knows
                        // about. Any owned PURCHASED item unlocks the app, and purchaseCompleted
                        // then shows the success dialog at this launch as well.
                        val purchasesResult = billingClient?.queryPurchases("inapp")
                        isPurchased = purchasesResult?.purchasesList?.any {
                            it.purchaseState == Purchase.PurchaseState.PURCHASED
                        } == true
                        purchaseCompleted()
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }

    /**
     * Does nothing unless isPurchased is true. When the user confirms, it clears the purchase flag
     * on each category from CategoryProvider and redraws the list, so bind() hides viewStart.
     */
    private fun purchaseCompleted() {
        if (isPurchased) {
            AlertDialog.Builder(this)
                .setTitle("Graffiti Creator")
                .setMessage("You purchased the package successfully. Enjoys now!")
                .setPositiveButton(
                    "OK"
                ) { dialog, which ->
                    dialog.dismiss()
                    for (categoryModel in CategoryProvider.getCategories()) {
                        categoryModel.purchase = false
                    }
                    mAdapter.notifyDataSetChanged()
                }
                .show()
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Choosing Yes runs the whole processIAP
     * flow again, including a fresh product query.
     */
    private fun retry() {
        AlertDialog.Builder(this)
            .setTitle("Alert")
            .setMessage("You got an error while purchasing. Try again?")
            .setCancelable(false)
            .setPositiveButton(
                "Yes"
            ) { dialog, which ->
                dialog.dismiss()
                processIAP()
            }
            .setNegativeButton(
                "No"
            ) { dialog, which -> dialog.dismiss() }
            .show()
    }

    /**
     * Consumes each in-app purchase the client reports. Consuming lets the product be bought
     * again, and each result is only logged.
     */
    private fun clearHistory() {
        if (billingClient != null) {
            val result = billingClient!!.queryPurchases("inapp")
            if (result != null) {
                val productResultList = result.purchasesList
                if (productResultList != null) {
                    for (item in productResultList) {
                        val consumeParams: ConsumeParams.Builder? =
                            ConsumeParams.newBuilder()
                        consumeParams?.setPurchaseToken(item.purchaseToken)
                        billingClient?.consumeAsync(consumeParams!!.build()) { billingResult, purchaseToken ->
                            if (billingResult.responseCode == 0) {
                                Timber.d("onPurchases Updated consumeAsync, purchases token removed: " + purchaseToken)
                            } else {
                                Timber.d("onPurchases some troubles happened: " + billingResult + ".responseCode")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one category row. Recycled holders keep the previous row's state, so bind() resets
     * every visual property it may change.
     */
    private class CategoryViewHolder : com.hb.gc.ui.base.BaseViewHolder<CategoryEntity, ItemviewCategoryBinding> {

        constructor(itemView: View) : super(itemView)

        override fun createBinding(): ItemviewCategoryBinding {
            return ItemviewCategoryBinding.bind(itemView)
        }

        fun bind(data: CategoryEntity) {
            // reset
            itemView.background = null
            if (data.isSelected) {
                itemView.setBackgroundResource(R.drawable.bkg_category_selected)
            }
            viewBinding.viewStart.hide()
            if (data.purchase) {
                viewBinding.viewStart.show()
            }
            // Builds a name template from the category id. With id 3, the first row image gets
            // "abc3_a_{TYPE}". The {TYPE} placeholder is left for OverlayImages.
            val pattern = "abc" + data.id + "_{CHAR}_{TYPE}"
            OverlayImages(
                viewBinding.viewCharacters.char00.root,
                pattern.replace("{CHAR}", "a")
            ).showTrazoColor()
            OverlayImages(
                viewBinding.viewCharacters.char01.root,
                pattern.replace("{CHAR}", "b")
            ).showTrazoColor()

            OverlayImages(
                viewBinding.viewCharacters.char02.root,
                pattern.replace("{CHAR}", "c")
            ).showTrazoColor()
            // Applied on every bind, so each row is drawn at 80% of its laid-out size.
            itemView.scaleX = 0.8f
            itemView.scaleY = 0.8f
        }
    }
}
