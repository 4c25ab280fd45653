package prisavan.operations.mathematiques;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Static holder for ad state. One interstitial field is shared by every activity that uses this
 * class.
 */
public class AdsManger {

    /**
     * Last successfully loaded interstitial. It is null until a load succeeds and is set back to
     * null when it is shown or a load fails. Callers check it before showing.
     */
    static InterstitialAd mInterstitialAd;

    /**
     * Starts the Mobile Ads SDK and tags later requests as child-directed. Call this before any
     * load so the configuration covers that request.
     */
    public static void setupAdMobForKids(Context mContext){
            MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {}
            });
        RequestConfiguration requestConfiguration =
            new RequestConfiguration.Builder()
                    .setTagForChildDirectedTreatment(
                            RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                    .build();
            MobileAds.setRequestConfiguration(requestConfiguration);
    }
    public static   void callAdsInter(Context mContext ,String Id){
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous and the field is set only in the callback, so a show right after
        // this call still sees the earlier ad or null.
        InterstitialAd.load(mContext,Id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("Ads", "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("Ads", loadAdError.toString());
                    mInterstitialAd = null;
                    }
                });
    }
    public static void callBannerAds(Context mContext,AdView mAdView)
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Shows the ready ad, if there is one, and always starts loading the next. A shown ad is
     * dropped, since it shows only once. The context must be an Activity, or the cast throws.
     */
    public static  void InterstitialAdShow(Context context)
    {
        if(mInterstitialAd!=null) {
            mInterstitialAd.show((Activity) context);
            mInterstitialAd = null;
        }

        callAdsInter(context,context.getString(R.string.ads_Inter));

    }


}
