package giyo.in.ar.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import org.json.JSONObject;

/**
 * Fills a model from a JSON object by the model's field names (and their @SerializedName).
 */
public class JsonParserUniversal {

    /**
     * Returns the model it is given, filled; keys the JSON lacks leave their fields as they were.
     */
    public Object parseJson(JSONObject jsonObject, Object model) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(model.getClass(), (InstanceCreator<Object>) type -> model)
                .create();
        return gson.fromJson(jsonObject.toString(), model.getClass());
    }
}
