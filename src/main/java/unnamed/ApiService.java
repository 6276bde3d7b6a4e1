package unnamed;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app details server: it answers {"data": "<JSON text of the ad settings>"}.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("appdetails")
    Call<JsonObject> getAdId(@Field("packagename") String packagename);
}
