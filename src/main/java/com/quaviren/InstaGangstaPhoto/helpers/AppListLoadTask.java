/*
 * Downloads the app list JSON on a background thread and sorts its "attend" entries by numeric
 * arrange id. It appends the accepted entries to the exit screen's appList, then attaches a new
 * AppListAdapter to the grid on the UI thread. doInBackground reaches fetchApps through runFetch,
 * and onPostExecute calls showApps. A toast reports failure, and entries added before the failure
 * still show.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.net.ParseException;
import android.os.AsyncTask;
import android.widget.Toast;

import com.quaviren.InstaGangstaPhoto.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppListLoadTask extends AsyncTask<String, Void, Boolean> {
    final ExitActivity exitActivity;
    final ExitActivity activity;

    AppListLoadTask(ExitActivity activity, ExitActivity exitActivity){
        this.activity=activity;
        this.exitActivity=exitActivity;
    }

    /**
     * params[0] is the request URL. A status other than 200 or any exception returns false; only a
     * complete pass over the array returns true.
     */
    protected Boolean fetchApps(String... params) {
        String result = "";
        try {

            HttpClient httpclient = new DefaultHttpClient();

            HttpGet httpGet = new HttpGet(params[0]);

            HttpResponse httpResponse = httpclient.execute(httpGet);

            int statusCode = httpResponse.getStatusLine().getStatusCode();

            if (statusCode == 200) {

                result = EntityUtils.toString(httpResponse.getEntity());

                JSONObject jsonobject = new JSONObject(result);
                JSONArray jsonArray = null;
                jsonArray = jsonobject.getJSONArray("attend");
                JSONArray sortedJsonArray = new JSONArray();

                // The entries are copied into a List because JSONArray cannot be sorted in place;
                // Collections.sort is stable, so equal arrange ids keep their server order.
                List<JSONObject> jsonValues = new ArrayList<JSONObject>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonValues.add(jsonArray.getJSONObject(i));
                }
                Collections.sort( jsonValues, new ArrangeIdComparator(activity,exitActivity));

                // sortedJsonArray is built in sorted order and read back at the same index, so obj
                // is the i-th sorted entry. Every field is required, and a missing key throws
                // JSONException, which returns false.
                for (int i = 0; i < jsonArray.length(); i++) {
                    sortedJsonArray.put(jsonValues.get(i));

                    JSONObject obj = sortedJsonArray.getJSONObject(i);

                    AppItem temposti = new AppItem();
                    temposti.setAppName(obj.getString("at_app_name"));
                    temposti.setStoreLink(obj.getString("at_store_link"));
                    temposti.setArrangeId(obj.getString("at_arrange_id"));
                    temposti.setAccountNo(obj.getString("at_account_no"));
                    temposti.setAttachment(obj.getString("at_attachment"));
                    // Only entries with account number "1" are kept, and one hard-coded app name
                    // is excluded. For example, arrange ids 3, 1, 2 with account numbers "1", "2",
                    // "1" sort to 1, 2, 3 and add the items with ids 2 and 3.
                    if(!temposti.getAppName().equals("Rangoli & Mehndi Designs") && temposti.getAccountNo().equals("1")) {
                        exitActivity.appList.add(temposti);
                    }
                }
                return true;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs on the UI thread. The adapter wraps the same appList the background step filled, so the
     * grid shows that list even when result is false.
     */
    protected void showApps(Boolean result) {
        exitActivity.appAdapter = new AppListAdapter(exitActivity.getApplicationContext(),
                R.layout.start_griditem, exitActivity.appList);
        exitActivity.gridView.setAdapter(exitActivity.appAdapter);
        if (!result)
            Toast.makeText(exitActivity.getApplicationContext(),
                    "Unable to fetch data from server", Toast.LENGTH_SHORT).show();
    }

    protected Boolean runFetch(String... params){
        return fetchApps(params);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return runFetch(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showApps(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
