/*
 * Handles the Retrofit reply to the splash screen's app-details request. On an HTTP 200 reply it
 * reads a nested data object, copies nine of its fields into PreferenceStore under fixed keys, and
 * then calls activity.doFunc(). A network failure, a non-2xx code, another 2xx code or JSON that
 * lacks a key skips the stores and calls doFunc() as well, so the splash moves on in each of these
 * cases.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.PreferenceStore;

class AppDetailsCallback implements Callback {
    final CrystalSplashActivity activity;

    AppDetailsCallback(CrystalSplashActivity activeSplashActivity) {
        this.activity = activeSplashActivity;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        activity.doFunc();
    }

    @Override
    public void onResponse(Call call, Response response) {
        int code = response.code();
        if (!response.isSuccessful()) {
            activity.doFunc();
            return;
        }
        // isSuccessful() accepts any 2xx code, but only 200 is parsed; a 204 reply, for example,
        // takes the else branch and just continues.
        if (code == 200) {
            try {
                // Gson turns the body back into JSON text, the value under data is read as text,
                // and that text is parsed again as the object holding the settings.
                String data = new JSONObject(new Gson().toJson(response.body())).getString("data");
                JSONObject jSONObject = new JSONObject(data);
                String string = jSONObject.getString("StartApp");
                String string2 = jSONObject.getString("App_id");
                String string3 = jSONObject.getString("Ad_Native_id");
                String string4 = jSONObject.getString("Ad_Banner_id");
                String string5 = jSONObject.getString("Ad_Inter_id");
                // These three values are not stored, yet each getString still needs its key to be
                // present: a missing key throws JSONException, and then none of the stores below
                // run.
                jSONObject.getString("FB_Nattve_id");
                jSONObject.getString("FB_Inter_id");
                jSONObject.getString("FB_Banner_id");
                String string9 = jSONObject.getString("Ad_Img");
                String string10 = jSONObject.getString("PrivacyPolicy");
                String string11 = jSONObject.getString("Ad_Link");
                String string12 = jSONObject.getString("Ad_Status");
                // The stores run only after all twelve reads have succeeded, so a reply missing
                // any key writes nothing to PreferenceStore.
                PreferenceStore.setString(activity, "Start_App_ID", string);
                PreferenceStore.setString(activity, "AD_App_ID", string2);
                PreferenceStore.setString(activity, "AD_Native_ID", string3);
                PreferenceStore.setString(activity, "AD_BANNER_ID", string4);
                PreferenceStore.setString(activity, "AD_INTER_ID", string5);
                PreferenceStore.setString(activity, "AD_IMG", string9);
                PreferenceStore.setString(activity, "PRIVACY_PILICY", string10);
                PreferenceStore.setString(activity, "AD_LINK", string11);
                PreferenceStore.setString(activity, "Ad_Status", string12);
                activity.doFunc();
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("ADS", e.getMessage());
                activity.doFunc();
            }
        } else {
            activity.doFunc();
        }
    }
}
