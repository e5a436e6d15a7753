/*
 * Performs one-time application setup through setup. It starts Koin with the app context and the
 * module list, forces AccentRemover's table to load, picks the cache folder, builds the image
 * helper on that folder, and initializes Mobile Ads with an app-open ad manager. The folder and
 * the image helper are static fields that the instance accessors can read and replace. showAds
 * forwards to the ad manager and does nothing until setup has created it.
 */
package com.hb.gc.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.google.android.gms.ads.MobileAds;
import com.hb.base.utils.AccentRemover;
import com.hb.gc.ads.AppOpenManager;
import com.hb.gc.di.module.AppModuleKt;
import com.hb.gc.di.module.DataSourceModuleKt;
import com.hb.gc.di.module.NetworkModuleKt;
import com.hb.gc.di.module.RepositoryModuleKt;
import com.hb.gc.di.module.UseCaseModuleKt;
import com.hb.gc.di.module.ViewModelModuleKt;
import com.hb.gc.utils.image.HBImageHelper;
import com.hb.gc.utils.image.ImageHelper;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.koin.core.KoinApplication;

@Keep
public final class GraffitiCreator {
    public static final GraffitiCreator INSTANCE = new GraffitiCreator();

    private static final ArrayList<org.koin.core.module.Module> allModules = CollectionsKt.arrayListOf(new org.koin.core.module.Module[]{AppModuleKt.appModule(), NetworkModuleKt.networkModule(), DataSourceModuleKt.dataSourceModule(), RepositoryModuleKt.repositoryModule(), UseCaseModuleKt.useCaseModule(), ViewModelModuleKt.viewModelModule()});
    private static AppOpenManager appOpenManager;
    public static String folder;
    public static ImageHelper imageHelper;

    private GraffitiCreator() {
    }

    public static final void setup(Application app) {
        org.koin.core.context.GlobalContextExtKt.startKoin(org.koin.core.context.GlobalContext.INSTANCE, new Function1<KoinApplication, Unit>() {
            @Override
            public Unit invoke(KoinApplication koinApplication) {
                // Koin 2.2.3 times module loading at INFO with a kotlin.time API that Kotlin 1.5+ changed
                org.koin.android.ext.koin.KoinExtKt.androidLogger(koinApplication, org.koin.core.logger.Level.ERROR);
                org.koin.android.ext.koin.KoinExtKt.androidContext(koinApplication, app);
                koinApplication.modules(allModules);
                return Unit.INSTANCE;
            }
        });
        // Calling getInstance loads the class, so its static table is filled now rather than on
        // first use.
        AccentRemover.getInstance();
        INSTANCE.setupDebugTool();
        // initAppFolder must run before the image helper is built, because the helper takes folder
        // as it stands at that moment.
        INSTANCE.initAppFolder(app);
        imageHelper = new HBImageHelper(app, folder);
        INSTANCE.setupAds(app);
    }

    private void setupAds(Application application) {
        // AppOpenManager registers its own lifecycle callbacks in its constructor, so creating it
        // is enough to start ad attempts on each foreground.
        MobileAds.initialize(application, AdsInitListener.instance);
        GraffitiCreator.appOpenManager = new AppOpenManager(application);
    }

    private void setupDebugTool() {
        this.initTimber();
    }

    private void initAppFolder(Context context) {
        File cacheFolder = context.getExternalCacheDir();
        String cacheFolderPath;
        if (cacheFolder != null && cacheFolder.exists()) {
            cacheFolderPath = cacheFolder.getAbsolutePath();
            folder = cacheFolderPath;
        } else {
            File cacheDir = context.getCacheDir();
            String absolutePath = cacheDir.getAbsolutePath();
            folder = absolutePath;
        }
        // The folder path always ends with a separator, so a file name can be appended directly;
        // for example, a directory path /a/cache becomes /a/cache/.
        folder = folder + File.separator;
    }

    private void initTimber() {
    }

    public static final void showAds() {
        // Null until setupAds has run.
        AppOpenManager manager = appOpenManager;
        if (manager != null) {
            manager.showAdIfAvailable();
        }
    }

    public final String getFolder() {
        return folder;
    }

    public final void setFolder(String folder) {
        GraffitiCreator.folder = folder;
    }

    public final ImageHelper getImageHelper() {
        return imageHelper;
    }

    public final void setImageHelper(ImageHelper imageHelper) {
        GraffitiCreator.imageHelper = imageHelper;
    }

}
