/*
 * Holds process-wide state. onCreate records the instance behind getInstance and creates the auth
 * cache, user, key and LM stores and the image loader, which screens then reach through the
 * getters. attachBaseContext runs before onCreate, so MultiDex is installed before any of those
 * objects is built.
 */
package com.ixsaren;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.ixsaren.db.AuthCacheConfig;
import com.ixsaren.db.KeyDB;
import com.ixsaren.db.LMDB;
import com.ixsaren.db.UserInfoDB;
import com.ixsaren.util.ImageLoaderUtils;

import java.util.HashMap;
import java.util.Map;

public class GApplication extends MultiDexApplication {


    /**
     * Set only in onCreate, so getInstance returns null until the application object has been
     * created.
     */
    private static GApplication application;
    private AuthCacheConfig authConfig = null;
    public UserInfoDB userdb;
    private KeyDB kb=null;
    /**
     * Key-to-url map filled by setMap; a repeated key overwrites the url stored earlier.
     */
    private Map<String,String> downloadMap= new HashMap<>();
    public LMDB getLmdb() {
        return lmdb;
    }

    public void setLmdb(LMDB lmdb) {
        this.lmdb = lmdb;
    }

    private LMDB lmdb;

    public KeyDB getKb() {
        return kb;
    }

    public void setKb(KeyDB kb) {
        this.kb = kb;
    }
    private boolean phone;

    public boolean isPhone() {
        return phone;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        authConfig = new AuthCacheConfig(this);
        userdb=new UserInfoDB(this);
        kb=new KeyDB(this);
        lmdb=new LMDB(this);
        ImageLoaderUtils.getInstance().initImageLoader(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    public void setMap(String key,String url){
        downloadMap.put(key,url);
    }

    /**
     * Returns the live map itself, so changes made by callers show up here.
     */
    public Map<String, String> getMap() {
        return downloadMap;
    }

    public static GApplication getInstance() {
        return application;
    }

    public AuthCacheConfig getAuthConfig(){
        return authConfig;
    }
}
