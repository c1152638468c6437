/*
 * Downloads the full content document with a GET to the helper's all-contents address and, on HTTP
 * 200, parses it twice, once for "EN" and once for "TR". When both parses give non-null
 * structures, the two are saved together as one list and the helper's in-memory structure fields
 * are cleared. Any exception while parsing or saving is logged and reported as 9001, and other
 * statuses pass through unchanged.
 */
package app.investor.request;

import android.app.Activity;
import android.util.Log;

import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.TAVIRMainStructure;

import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public class BilingualDataTask extends RequestTask {
   
    private Activity activity;
    public BilingualDataTask(Activity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public int handleResponse(InputStream is, int statusCode) {
        JSONObject jObj = parseJson(is);
        if (statusCode == 200) {
            try {
                 // Each language is parsed from a fresh JSONObject rebuilt from the response text,
                 // so the two parses never share one object.
                 TAVIRMainStructure tempMainStructureEN = TavIrAppHelper.parseMainStructure(new JSONObject(jObj.toString()), "EN");
                 TAVIRMainStructure tempMainStructureTR = TavIrAppHelper.parseMainStructure(new JSONObject(jObj.toString()), "TR");
                 // If either language fails to parse, nothing is saved, but the method still
                 // returns 200.
                 if(tempMainStructureEN != null && tempMainStructureTR != null){
                            
                            ArrayList<TAVIRMainStructure> tempList = new ArrayList<TAVIRMainStructure>();    
                            
                            tempList.add(tempMainStructureEN);
                            tempList.add(tempMainStructureTR);
                            
                            TavIrAppHelper.saveMainStructures(tempList);
                            
                            TavIrAppHelper.mainStructures = new ArrayList<TAVIRMainStructure>();
                            TavIrAppHelper.mainStructure = null;
                        }
			} catch (Exception e) {
				Log.e("error", e.getMessage());
				return 9001;
			}
        }
        else{
            return statusCode;  
        }
        
        return statusCode;
        
    }

    @Override
    public HttpGet buildRequest() {
        return new HttpGet(TavIrAppHelper.allContentsUrl);
    }

}
