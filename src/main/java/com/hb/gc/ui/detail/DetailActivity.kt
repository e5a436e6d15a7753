/*
 * Shows a word as character slots and walks the user step by step through drawing it, with banner
 * and interstitial ads. The word, category and purchase flag come from the intent extras.
 * setupLayoutEditor builds one OverlayImages holder per character. The next and previous buttons
 * move mCurrent through mTotalStep steps, changing overlays on those holders and refreshing the
 * step label. The back button may show an interstitial first, and closing it repeats the back
 * action; saving captures the content view once storage permission is granted.
 */
package com.hb.gc.ui.detail

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.hb.base.ui.BaseActivity
import com.hb.base.utils.dpToPixels
import com.hb.gc.app.R
import com.hb.gc.app.databinding.ActivityDetailBinding
import com.hb.gc.ui.base.OverlayImages
import app.media.util.ImageUtils
import app.media.util.ResourceHelper
import app.core.view.ext.gone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@Keep
class DetailActivity : BaseActivity<DetailViewModel, ActivityDetailBinding>(
    DetailViewModel::class
) {

    companion object {
        /**
         * Intent extra keys read by the lazy properties below.
         */
        const val CATEGORY_ID_TAG = "CATEGORY_ID"
        const val DATA_STRING_TAG = "DATA_STRING"
        const val IS_PURCHASED_TAG = "IS_PURCHASED"
    }

    //region Properties
    override fun createBinding(): ActivityDetailBinding {
        return ActivityDetailBinding.inflate(layoutInflater)
    }

    /**
     * Read on first use; falls back to 1 only when the intent has no extras at all, since
     * Bundle.getInt returns 0 for a missing key.
     */
    private val mCategoryId by lazy {
        val extras = intent.extras
        extras?.getInt(CATEGORY_ID_TAG) ?: 1
    }

    private val mDataString by lazy {
        val extras = intent.extras
        extras?.getString(DATA_STRING_TAG, "") ?: ""
    }

    private val mIsPurchased by lazy {
        val extras = intent.extras
        extras?.getBoolean(IS_PURCHASED_TAG, false) ?: false
    }

    /**
     * Two per-character passes plus three whole-word steps; a 4-letter word gives 4*2+3 = 11
     * steps, indexed 0 to 10 by mCurrent.
     */
    private val mTotalStep by lazy {
        mDataString.length * 2 + 3
    }

    /**
     * Timestamp pattern used to name saved images.
     */
    private val format = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
    private lateinit var mInterstitialAd: InterstitialAd

    /**
     * One holder per character in word order, filled by setupLayoutEditor; mCurrent is the
     * zero-based current step.
     */
    private val mCharViewHolders: ArrayList<OverlayImages> = ArrayList()
    private var mCurrent: Int = 0
    //endregion

    //region Lifecycle
    override fun initUIComponent() {
        enableFullScreenMode()
        setupButtons()
        setupLayoutEditor()
        // Ad setup must come before any back press, because onBackPressed reads the lateinit
        // mInterstitialAd.
        setupBannerAdmob()
        setupInterstitialAdmob()

        binding.textTitle.text = mDataString
        // Sets the label to the first step, e.g. "01 / 11" for four letters.
        updateStep()

        // Hide the ads area after a short delay
        if(!mIsPurchased)
            // delay emits on RxJava's computation scheduler, so observeOn moves back to the main
            // thread before the view is hidden.
            io.reactivex.Observable.just(true)
                .delay(3L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<Boolean> {
                    binding.viewgroupAds.gone()
                })
    }
    //endregion

    //region Event click
    private fun setupButtons() {
        binding.buttonBack.setOnClickListener { onBackPressed() }
        binding.buttonSave.setOnClickListener { onSave() }
        // updateStep runs even when onNext or onPrev returns at a bound, leaving the label
        // unchanged.
        binding.buttonNext.setOnClickListener { onNext(); updateStep() }
        binding.buttonPrev.setOnClickListener { onPrev(); updateStep() }
    }

    // Two passes over the characters, then two steps applied to all characters, then the final step
    private fun onNext() {
        // Already on the final step, so there is nothing to advance.
        if (mCurrent == mTotalStep - 1) return
        mCurrent++

        if (mCurrent == mTotalStep - 1) {
            mCharViewHolders.forEach {
                it.showTrazoColor()
            }
            return
        }

        // For a 4-letter word: mCurrent 1-3 greys letters 1-3, 4-7 marks each letter orange and
        // the previous one green, 8 applies the orange-green shadow, 9 the black-white shadow, and
        // 10 the coloured stroke.
        val step = mCurrent / mDataString.length
        val stepItem = mCurrent % mDataString.length

        if (step in 0..1) {
            if (step == 0) {
                val viewholder = mCharViewHolders[stepItem]
                viewholder.showGris()
            } else {
                val viewholder = mCharViewHolders[stepItem]
                viewholder.showNaranja()

                if (stepItem != 0) {
                    mCharViewHolders[stepItem - 1].showVerde()
                }
            }
            return
        }

        // Here step is 2 and stepItem is 0 or 1, so the sum picks one of the two whole-word shadow
        // steps.
        when (step + stepItem) {
            2 -> {
                mCharViewHolders.forEach {
                    it.showShadowNaranjaVerde()
                }
            }
            3 -> {
                mCharViewHolders.forEach {
                    it.showShadowBlancoNegro()
                }
            }
        }
    }

    /**
     * Undoes the step being left by redrawing the state of the new mCurrent.
     */
    private fun onPrev() {
        if (mCurrent == 0) return
        mCurrent--

        val step = mCurrent / mDataString.length
        val stepItem = mCurrent % mDataString.length

        if (step in 0..1) {
            if (step == 0) {
                // Back from the first letter of pass two to the end of pass one: every letter
                // returns to grey.
                if (stepItem == mDataString.length - 1) {
                    mCharViewHolders.forEach {
                        it.showGris()
                    }
                } else {
                    // Clears the letter that pass one had reached one step later, e.g. going from
                    // 3 to 2 clears letter 3.
                    val viewholder = mCharViewHolders[stepItem + 1]
                    viewholder.clearOverlays()
                }
            } else {
                // Back from the whole-word steps into pass two: all letters turn green, then the
                // last one is set orange below.
                if (stepItem == mDataString.length - 1) {
                    mCharViewHolders.forEach {
                        it.showVerde()
                    }
                }

                val viewholder = mCharViewHolders[stepItem]
                viewholder.showNaranja()
                val nextItem = stepItem + 1
                // The following letter, not yet reached by pass two, goes back to grey; this is
                // skipped for the last letter.
                if (nextItem < mDataString.length)
                    mCharViewHolders[nextItem].showGris()
            }
            return
        }

        // Same mapping as onNext; stepping back from the final step re-applies the black-white
        // shadow.
        when (step + stepItem) {
            2 -> {
                mCharViewHolders.forEach {
                    it.showShadowNaranjaVerde()
                }
            }
            3 -> {
                mCharViewHolders.forEach {
                    it.showShadowBlancoNegro()
                }
            }
        }
    }

    private fun onSave() {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val permissionCheck = ContextCompat.checkSelfPermission(this, permission)
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // Captures only binding.content as a bitmap; the timestamp is passed as both name
            // arguments of saveImage.
            val bitmap = ImageUtils.instance.captureView(binding.content)
            val name = format.format(Date())
            ImageUtils.instance.saveImage(contentResolver, bitmap, name, name)
            Toast.makeText(this, "Save completed", Toast.LENGTH_LONG).show()
        } else {
            // Without the permission it only asks for it under request code 0; nothing is saved on
            // this tap.
            ActivityCompat.requestPermissions(this, arrayOf<String>(permission), 0)
        }
    }

    override fun onBackPressed() {
        // Purchased users always leave directly. Otherwise leaving depends on mInterstitialAd.isLoaded.
        if (mIsPurchased || !mInterstitialAd.isLoaded) {
            super.onBackPressed()
        } else {
            // Closing this ad calls onBackPressed again through onAdClosed in
            // setupInterstitialAdmob.
            mInterstitialAd.show()
        }
    }

    //endregion

    //region Ads
    private fun setupBannerAdmob() {
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        // The listener only logs load results.
        binding.adView.adListener = BannerAdListener()
    }

    private fun setupInterstitialAdmob() {
        // Loaded once per activity; onBackPressed shows it only while isLoaded is true.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.adListener = object: AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                Log.v("GRAFFITI_CREATOR", "onAdFailedToLoad Interstitial + $errorCode")
            }

            override fun onAdClosed() {
                // Repeats the back action the ad interrupted.
                onBackPressed()
            }
            override fun r() {}

            override fun onAdLoaded() {
                Log.v("GRAFFITI_CREATOR", "Interstitial Ad Loaded")
            }

            override fun t() {

            }

            override fun y() {

            }
        }
    }

    //endregion

    //region Layout Editor
    private fun setupLayoutEditor() {

        val wordLength = mDataString.length
        // Words shorter than two characters close the screen and skip the rest of the setup.
        if (wordLength < 2) {
            finish()
            return
        }
        // The layout is chosen by word length, e.g. layout_characters_4, and resolved by name at
        // runtime.
        val layoutName = "layout_characters_$wordLength"
        val layoutId = ResourceHelper.instance.getResourceId(this, layoutName, "layout")
        val characterLayout = layoutInflater.inflate(layoutId, binding.content, false) as ViewGroup
        binding.content.addView(characterLayout)

        // Measure a single character view, size every character slot like it, then scale the layout to fit
        val viewTmp = layoutInflater.inflate(R.layout.view_character, binding.content, false)
        // The temporary view is added only so it gets measured; the listener removes it after the
        // first layout.
        binding.content.addView(viewTmp)
        viewTmp.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the measurement run once.
                viewTmp.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.content.removeView(viewTmp)

                val width = viewTmp.width
                val height = viewTmp.height
                val count = characterLayout.childCount
                // Every slot of the character layout takes the measured size of one character
                // view.
                for (i in 0 until count) {
                    val child = characterLayout.getChildAt(i)
                    val params = child.layoutParams
                    params.width = width
                    params.height = height
                    child.layoutParams = params
                }

                // Waits for the resized layout before scaling, since its width and height change
                // after the loop above.
                characterLayout.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        characterLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val padding = dpToPixels(this@DetailActivity, 50)
                        // Padding is taken from both sides horizontally but only once vertically.
                        // E.g. content of 1080x1500 px with 150 px padding leaves 780x1350; a
                        // 1200x900 layout gives scaleX 0.65 and scaleY 1.5, and the smaller 0.65
                        // keeps the whole layout inside.
                        val parentWidth = binding.content.width - padding * 2
                        val parentHeight = binding.content.height - padding

                        val scaleX = parentWidth.toFloat() / characterLayout.width
                        val scaleY = parentHeight.toFloat() / characterLayout.height
                        timber.log.Timber.d("Scale real: $scaleX - $scaleY")
                        val scale = Math.min(scaleX, scaleY)
                        timber.log.Timber.d("Scale: $scale")
                        characterLayout.scaleX = scale
                        characterLayout.scaleY = scale
                    }
                })


            }
        })

        // This code runs before either layout listener fires, so the holders wrap the slots before
        // they are resized.
        mCharViewHolders.clear()
        // Name template per category, e.g. category 3 and letter 'h' give abc3_h_{TYPE}; {TYPE} is
        // passed on unreplaced.
        val textLayout = "abc" + this.mCategoryId + "_{CHAR}_{TYPE}"

        for (i in 0 until wordLength) {
            // Slot ids follow char_00, char_01, and so on, looked up in the layout chosen above.
            val layoutCharId = "char_%02d".format(i)
            val resourceId = ResourceHelper.instance.getResourceId(this, layoutCharId, "id")
            val charViewGroup = characterLayout.findViewById<ViewGroup>(resourceId)
            // Letters are lowercased, so upper- and lower-case letters map to the same names.
            val charText = mDataString[i].lowercaseChar()
            val baseName = textLayout.replace("{CHAR}", charText.toString(), false)
            val viewholder = OverlayImages(charViewGroup, baseName)
            mCharViewHolders.add(viewholder)
        }
        // mCurrent is 0 here, so the first letter starts grey, matching step 01.
        mCharViewHolders[mCurrent].showGris()
    }
    //endregion

    private fun updateStep() = runOnUiThread {
        // Shows the one-based step over the total, e.g. "03 / 11".
        binding.textSteps.text = "%02d / %02d".format(mCurrent + 1, mTotalStep)
    }

}
