// Stand-in for TinyPinyin's CnCityDict (com.github.promeg:tinypinyin-lexicons-android-cncity, not
// served by Maven): the dictionary of Chinese city names, read from the asset cncity.txt. It lives
// next to its base class AndroidAssetDict rather than in stubs/, which is compiled without this tree.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.tinypinyin.android.asset.lexicons.AndroidAssetDict;

public final class CnCityDict extends AndroidAssetDict {

    /**
     * A static constant exists before any instance, so assetFileName may return it during the
     * super constructor.
     */
    static final String ASSET_PATH = "cncity.txt";

    /**
     * volatile lets the double-checked lock publish a fully built dictionary to other threads.
     */
    private static volatile CnCityDict singleton = null;

    private CnCityDict(Context appContext) {
        super(appContext);
    }

    /**
     * @return the one dictionary of the process, read from the asset on the first call.
     */
    public static CnCityDict getInstance(Context context) {
        if (singleton == null) {
            synchronized (CnCityDict.class) {
                if (singleton == null) {
                    // Only the first call's context is used; later calls ignore theirs.
                    singleton = new CnCityDict(context);
                }
            }
        }
        return singleton;
    }

    @Override
    protected String assetFileName() {
        // Called from AndroidAssetDict's constructor, so it must not read fields of this class.
        return ASSET_PATH;
    }
}
