package com.brirovel.ir.models;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One country (ISO code and English name) read from the bundled countries.json asset.
 */
public class Country {
    /**
     * Both fields stay null until getCountries fills them; nothing else sets them.
     */
    private String code, name;

    /**
     * Reads assets/countries.json, an array of {"code","name"} objects. On any IO or JSON error it
     * returns the countries parsed so far, never null.
     */
    public static ArrayList<Country> getCountries(Activity activity) {
        ArrayList<Country> countries = new ArrayList<Country>();
        try {
            InputStream is = activity.getApplicationContext().getAssets().open("countries.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // readLine drops the line breaks, and the lines are joined without them. JSON needs no
            // whitespace between tokens.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
            JSONArray jArr = new JSONArray(stringBuilder.toString());
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject countryObject = jArr.getJSONObject(i);
                Country country = new Country();
                // getString throws JSONException when a key is missing. That ends the loop, and
                // the entries added before it are still returned.
                country.code = countryObject.getString("code");
                country.name = countryObject.getString("name");
                countries.add(country);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return countries;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
