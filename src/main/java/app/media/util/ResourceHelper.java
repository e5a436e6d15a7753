package app.media.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * @des 搜索资源帮助类
 */
public final class ResourceHelper {

    /**
     * Shared instance; the constructor is private, so this is the only one.
     */
    public static final ResourceHelper instance = new ResourceHelper();

    private ResourceHelper() {
    }

    /**
     * Resolves the resource id; when bit 4 of {@code mask} is set the type defaults to "drawable".
     */
    public static int getResourceIdWithDefaults(ResourceHelper helper, Context context, String name, String defType, int mask, Object marker) {
        // Any defType passed is ignored when this mask bit is set, and "drawable" is used instead.
        return helper.getResourceId(context, name, (mask & 4) != 0 ? "drawable" : defType);
    }

    /**
     * 获取资源名匹配的 id
     *
     * @param context 上下文
     * @param name    资源名
     * @param defType 类型
     * @return 资源 id
     */
    public int getResourceId(Context context, String name, String defType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(defType, "type");
        // Looks only in the app's own package, and returns 0 when no resource matches.
        return context.getResources()
                .getIdentifier(name, defType, context.getPackageName()
                );
    }
}
