/*
 * Main screen. On creation it runs the facts-table setup, wires two buttons that open the fact
 * view, and starts a background task that seeds the database from the Facts.json asset. The task
 * opens a DBQueries connection in its constructor and shows a non-cancelable progress dialog. It
 * then compares the stored row count with the length of the asset's "data" array and reloads only
 * when they differ. Finally it closes the connection and stores, under isRecordSaved, whether rows
 * were inserted. A reload also clears shared preferences, so preferences are reset along with the
 * rows.
 */
package brivevia.com.backthatfactup;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import db.DBQueries;
import db.DbHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import model.Fact;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import brivevia.com.backthatfactup.databinding.ActivityMainBinding;
import brivevia.com.backthatfactup.factViewActivity.FactViewActivity;

import utils.AppConstants;
import utils.SharedPrefsUtils;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code sent with the storage permission request; the result comes back through
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 454;
    private ActivityMainBinding dataBinding;
    private DBQueries dbQueries;
    private JSONObject obj;
    private ProgressDialog progressDialog;
    String directory_path = Environment.getExternalStorageDirectory().getPath() + "/";
    private final String TAG = "MainActivity";
    private final String isRecordSaved = "isRecordSaved";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        DbHelper dbHelper = new DbHelper(this);
        // Runs the helper's table setup directly on a writable database before the loader task's
        // constructor opens its own connection.
        dbHelper.onCreate(dbHelper.getWritableDatabase());
        dbHelper.close();
        this.dataBinding.buttonFact.setOnClickListener(this);
        this.dataBinding.buttonFavourites.setOnClickListener(this);
        // The constructor runs here on the main thread, so dbQueries is open before onPreExecute
        // and doInBackground use it.
        new GetRecordFromJson(this).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonFact:
                // The two buttons differ only in the boolean passed: false for buttonFact, true
                // for buttonFavourites.
                FactViewActivity.start(this, false);
                return;
            case R.id.buttonFavourites:
                FactViewActivity.start(this, true);
                return;
            default:
                return;
        }
    }

    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Checks only the write permission but requests both read and write when it is missing.
     */
    public static void verifyStoragePermissions(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Only delegates; no request code is handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    class GetRecordFromJson extends AsyncTask<Void, Void, Boolean> {
        Context context;

        public GetRecordFromJson(Context c) {
            this.context = c;
            // Opens the connection that onPostExecute closes, so a task that is constructed but
            // never executed leaves it open.
            MainActivity.this.dbQueries = new DBQueries(c);
            MainActivity.this.dbQueries.open();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MainActivity.this.progressDialog = new ProgressDialog(this.context, R.style.DialogTheme1);
            MainActivity.this.progressDialog.setMessage("Loading facts...");
            // Non-cancelable, so the user cannot dismiss the dialog while facts are loading.
            MainActivity.this.progressDialog.setCancelable(false);
            MainActivity.this.progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            String jsonLoadString = loadJSONFromAsset();
            try {
                MainActivity.this.obj = new JSONObject(jsonLoadString);
                JSONArray records = MainActivity.this.obj.getJSONArray("data");
                // A single Fact object is reused; its fields are overwritten before each insert.
                Fact fact = new Fact();
                ArrayList<Fact> factArrayList = MainActivity.this.dbQueries.getFacts();
                // Same count as the asset means the table is already filled
                if (factArrayList.size() == records.length()) {
                    // Nothing is inserted in this case, so onPostExecute stores false under
                    // isRecordSaved.
                    return false;
                }
                // For example, 5 stored rows against 7 in the asset clears the table and
                // preferences, inserts all 7, and returns true. An empty table skips the clearing.
                if (!factArrayList.isEmpty()) {
                    MainActivity.this.dbQueries.truncateFactTable();
                    SharedPrefsUtils.getInstance(this.context).clear();
                }
                int i = 0;
                while (i < records.length()) {
                    JSONObject recordRow = records.getJSONObject(i);
                    String factStatement = recordRow.getString("fact");
                    String url = recordRow.getString("url");
                    fact.setFact(factStatement);
                    fact.setUrl(url);
                    // Every imported fact starts out unfavourited, whatever its state was before
                    // the reload.
                    fact.setIsFavourite(AppConstants.MARK_UN_FAVOURITE);
                    MainActivity.this.dbQueries.insertFacts(fact);
                    i++;
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean isAdded) {
            super.onPostExecute(isAdded);
            // Any exception from dismiss is only logged, so the close and the flag write below
            // still run.
            try {
                MainActivity.this.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            MainActivity.this.dbQueries.close();
            // True only when this run inserted the asset rows.
            SharedPrefsUtils.getInstance(MainActivity.this).setBoolean(MainActivity.this.isRecordSaved, isAdded);
        }

        public String loadJSONFromAsset() {
            String json = null;
            try {
                InputStream is = this.context.getAssets().open("Facts.json");
                // The buffer is sized by available(), and a single read fills it before the bytes
                // are decoded as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
                Log.d(MainActivity.this.TAG, "loadJSONFromAsset: " + json);
                return json;
            } catch (IOException ex) {
                ex.printStackTrace();
                // json is still null here, so an unreadable asset passes null to the JSON parsing
                // in doInBackground.
                return json;
            }
        }
    }
}
