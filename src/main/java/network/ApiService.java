package network;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's backend. Every answer is {code, data}; a code other than 200 is an error.
 */
public interface ApiService {
    /**
     * data: the array of a category's entries (id, title, type, cover, description, author, view).
     */
    @GET("api/list")
    Observable<JsonObject> getList(@Query("categoryId") String categoryId,
                                   @Query("page") String page,
                                   @Query("size") String size);

    /**
     * data: one entry; data.content is the URL of its file (an SGF record or a video).
     */
    @GET("api/detail")
    Observable<JsonObject> getDetail(@Query("id") String id);

    /**
     * Logs one ad event (AdReporter).
     */
    @FormUrlEncoded
    @POST("api/report")
    Observable<JsonObject> report(@FieldMap Map<String, String> fields);
}
