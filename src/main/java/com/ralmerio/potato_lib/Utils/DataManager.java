/*
 * Loads server lists from Firebase and an HTTP endpoint into static lists and maps that every
 * caller shares, and reports progress through listener interfaces and broadcasts. getData
 * initializes Firebase and reads the Firestore "credential" collection to fill the password and
 * two folder keys. getSplashData and getAllServers then post one of those keys to the HTTP
 * endpoint, parse a JSON list of file URLs, and for the splash list download one file picked at
 * random. getDataOnline lists a Firebase Storage folder, reuses recent local copies or downloads
 * the files, and groups them per folder, sending "show_dialog" or "data_down" when its counters
 * report a finished set. Credentials must be loaded before the HTTP fetches, and those fetches
 * block, so Android requires them off the main thread.
 */
package com.ralmerio.potato_lib.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.ralmerio.potato_lib.Models.ServerFolderModel;
import com.ralmerio.potato_lib.Models.ServerModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager {
    /**
     * Folders requested through getDataOnline with getAllServer false; getSplashServer clears it
     * before refilling, while the realtime-database listener only appends.
     */
    private static final List<ServerFolderModel> folderName = new ArrayList<>();
    /**
     * Folder name to server models built by getDataOnline when getAllServer is false; each file
     * that arrives stores the folder's growing list again under the same key.
     */
    private static final IndexedLinkedHashMap<String, List<ServerModel>> serverMap = new IndexedLinkedHashMap<>();
    /**
     * Same shape as serverMap but filled by the all-servers pass, and once that pass completes,
     * every entry of serverMap is copied in as well.
     */
    private static final IndexedLinkedHashMap<String, List<ServerModel>> allServerMap = new IndexedLinkedHashMap<>();
    /**
     * Entries added only for the "fastest server" child of the realtime database.
     */
    private static final List<ServerFolderModel> fastFolder = new ArrayList<>();
    /**
     * Models added only when a file of the folder named exactly "fastest server" is downloaded,
     * not when a recent local copy is reused.
     */
    private static final List<ServerModel> fastServer = new ArrayList<>();
    /**
     * Folders walked by getAllServersFile; its size is also the number of folders the completion
     * check waits for.
     */
    private static final List<ServerFolderModel> allFolders = new ArrayList<>();
    /**
     * Expected file count per folder for the all-servers pass, cleared once "data_down" is sent so
     * that a later pass starts empty.
     */
    private static final Map<String, Integer> allFileSizeMap = new HashMap<>();
    private static final String TAG = "DataManager";
    /**
     * Set from the "pass" value of either the realtime database or a Firestore credential
     * document, whichever writes last.
     */
    private static String PASSWORD;
    /**
     * Item count of the last listing whose folder name contains "fastest"; it is compared with
     * numberOfFileDown to decide when to send "show_dialog".
     */
    private static int totalNumberOfFiles;
    private static OnDataUpdate onDataUpdate;
    /**
     * Incremented per file, reused or downloaded, of folders whose name contains "fastest"; reset
     * to 0 together with totalNumberOfFiles after the broadcast.
     */
    private static int numberOfFileDown;
    /**
     * Scratch value for one completion check; it is set back to false after a successful check.
     */
    private static boolean allServersFlag;
    private static ItemUpdatedListener itemUpdatedListener;
    private static final List<String> allServerFiles = new ArrayList<>();
    private static final List<String> splashFiles = new ArrayList<>();
    /**
     * Trimmed folder keys from the Firestore credential document, sent as the "package" form field
     * by getAllServers and getSplashData.
     */
    private static String ALL_FOL, SPLASH_FOL;
    /**
     * Starts true and becomes false only when a credential document leaves all three of PASSWORD,
     * SPLASH_FOL and ALL_FOL set.
     */
    private static boolean loadingCredentialDataFail = true;
    private static OnCredentialError onCredentialError;
    private static OnCredentialDataUpdate onCredentialDataUpdate;
    private static OnlineDataGetError onlineDataGetError;
    private static OnlineDataGetSuccess onlineDataGetSuccess;
    /**
     * URL of the splash file that getSplashData downloaded; it is kept only when the download
     * returned a non-empty result.
     */
    private static String selectedSplash;
    /**
     * Set by getData; getDataOnline builds its folders under it, so getData must run first, since
     * a null parent makes new File treat the folder name as a relative path.
     */
    public static File parent;
    /**
     * Cached lazily by getStorage.
     */
    private static FirebaseStorage firebaseStorage;

    public DataManager() {

    }

    public static void setItemAddedListener(ItemUpdatedListener itemAddedListener) {
        DataManager.itemUpdatedListener = itemAddedListener;
    }

    public static void setOnDataUpdate(OnDataUpdate onDataUpdate) {
        DataManager.onDataUpdate = onDataUpdate;
    }

    /**
     * Getters return the shared live collections, not copies, so a caller that changes one changes
     * what getDataOnline merges and checks.
     */
    public static IndexedLinkedHashMap<String, List<ServerModel>> getServerMap() {
        return serverMap;
    }

    public static String getPASSWORD() {
        return PASSWORD;
    }

    public static List<ServerFolderModel> getFolderName() {
        return folderName;
    }

    public static List<ServerFolderModel> getFastFolder() {
        return fastFolder;
    }

    public static List<ServerModel> getFastServer() {
        return fastServer;
    }

    public static boolean isLoadingCredentialDataFail() {
        return loadingCredentialDataFail;
    }


    public static List<ServerFolderModel> getAllFolders() {
        return allFolders;
    }

    public static IndexedLinkedHashMap<String, List<ServerModel>> getAllServerMap() {
        return allServerMap;
    }

    public static List<String> getAllServerFiles() {
        return allServerFiles;
    }

    public static List<String> getSplashFiles() {
        return splashFiles;
    }

    public static String getSelectedSplash() {
        return selectedSplash;
    }

    public static void setOnCredentialDataUpdate(OnCredentialDataUpdate onCredentialDataUpdate) {
        DataManager.onCredentialDataUpdate = onCredentialDataUpdate;
    }

    public static void setOnCredentialError(OnCredentialError onCredentialError) {
        DataManager.onCredentialError = onCredentialError;
    }

    public static void setOnlineDataGetError(OnlineDataGetError onlineDataGetError) {
        DataManager.onlineDataGetError = onlineDataGetError;
    }

    public static OnlineDataGetSuccess getOnlineDataGetSuccess() {
        return onlineDataGetSuccess;
    }

    public static void setOnlineDataGetSuccess(OnlineDataGetSuccess onlineDataGetSuccess) {
        DataManager.onlineDataGetSuccess = onlineDataGetSuccess;
    }

    /**
     * Registers a realtime-database listener on the root; addValueEventListener fires again on
     * every later change, and each firing appends to fastFolder and folderName without clearing
     * them.
     */
    private static void getCredential(Context context) {
        if (!checkNetwork(context)) {
            return;
        }
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        FirebaseStorage storage = FirebaseStorage.getInstance();
        reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot data : snapshot.getChildren()) {
                    String key = data.getKey();
                    if (key != null) {
                        switch (key) {
                            // Both "flag" and "name" must be present, but the model stores the
                            // fixed label "fastest server" and the folder requested is this key.
                            case "fastest server":
                                Object flag = data.child("flag").getValue(),
                                        folderName = data.child("name").getValue();
                                if (flag != null && folderName != null) {
                                    fastFolder.add(new ServerFolderModel(flag.toString(), "fastest server"));
                                    getDataOnline(context, storage, key, flag.toString(), false);
                                }
                                break;

                            case "SURF_USERNAME":
                                Objects.requireNonNull(data.getValue()).toString();
                                break;

                            case "pass":
                                // requireNonNull throws NullPointerException when the "pass" node
                                // has no value.
                                PASSWORD = Objects.requireNonNull(data.getValue()).toString();
                                break;

                            // Any other child is a server folder: a folder is added when both
                            // fields exist, then every folder collected so far is requested again,
                            // so after children A, B and C, A has been requested three times, B
                            // twice and C once.
                            default:
                                flag = data.child("flag").getValue();
                                folderName = data.child("name").getValue();
                                if (flag != null && folderName != null) {
                                    DataManager.folderName.add(new ServerFolderModel(flag.toString(), folderName.toString()));
                                }
                                for (ServerFolderModel model : DataManager.folderName) {
                                    getDataOnline(context, storage, model.getFolderName(), model.getFlag(), false);
                                }
                                break;
                        }

                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Only the flag is set here; no error listener is called.
                Log.e(TAG, "onCancelled: " + error);
                loadingCredentialDataFail = true;
            }
        });
    }

    /**
     * Lists one Storage folder and, for each item, either reuses a local copy or downloads it,
     * then merges the item into serverMap or allServerMap and runs the completion check for that
     * path. Listing and downloads are asynchronous, so results arrive one file at a time in any
     * order.
     */
    public static void getDataOnline(Context context, FirebaseStorage storage, String folderName, String flag, boolean getAllServer) {
        if (!checkNetwork(context)) {
            return;
        }
        StorageReference reference = storage.getReference().child(folderName);
        // Local copies sit in a subfolder of parent named like the Storage folder.
        File folder = new File(parent, folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Runs once the listing arrives; the loop body executes once per item.
        reference.listAll().addOnSuccessListener(result -> {
            // One list is shared by every item of this listing, including download callbacks that
            // finish later, so each callback stores the same list again after it has grown.
            List<ServerModel> listModel = new ArrayList<>();
            for (StorageReference file : result.getItems()) {
                if (folderName.contains("fastest")) {
                    // Set on every iteration to the same item count; for example a fastest folder
                    // with 4 items sets it to 4 and "show_dialog" waits for the fourth file.
                    totalNumberOfFiles = result.getItems().size();
                }
                if (getAllServer) {
                    // Records how many files this folder must deliver before the all-servers pass
                    // counts as complete.
                    allFileSizeMap.put(folderName, result.getItems().size());
                }
                File localFile = new File(folder, file.getName());
                // deleteOnExit only registers the file for deletion when the VM exits normally;
                // the copy stays usable until then.
                localFile.deleteOnExit();
                    // A file fetched within the last 10 minutes is used as it is; a missing or older
                    // one is downloaded again.
                    if (localFile.exists() && localFile.lastModified() >= System.currentTimeMillis() - 600000) {
                        Log.i(TAG, "getDataOnline: low");
                        if (folderName.contains("fastest")) {
                            numberOfFileDown = numberOfFileDown + 1;
                        }
                        // Models from a reused file are built the same way as downloaded ones, but
                        // unlike the download branch this path does not add to fastServer.
                        ServerModel serverModel = new ServerModel(folderName, flag, localFile.getName());
                        listModel.add(serverModel);
                        // Pulls in models already stored for this folder; contains relies on
                        // ServerModel equality to skip the ones already in the list.
                        List<ServerModel> localList = serverMap.get(folderName);
                        if (localList != null) {
                            for (ServerModel server : localList) {
                                if (!listModel.contains(server)) {
                                    listModel.add(server);
                                }
                            }
                        }
                        if (!getAllServer) {
                            serverMap.add(folderName, listModel);
                        } else {
                            allServerMap.add(folderName, listModel);
                        }
                        // Listeners fire once per file, not once per folder.
                        if (onDataUpdate != null) {
                            onDataUpdate.onDataUpdate();
                        }
                        if (itemUpdatedListener != null) {
                            itemUpdatedListener.itemUpdated(folderName);
                        }
                        if (getAllServer) {
                            // The check starts only when every folder in allFolders has reported
                            // its item count, and passes only when each folder's list is exactly
                            // that long; with counts {a: 2, b: 1}, lists of sizes 2 and 1 pass,
                            // while sizes 2 and 0 do not.
                            if (allFolders.size() == allFileSizeMap.size()) {
                                // Complete only when every folder has all of its files.
                                allServersFlag = true;
                                for (Map.Entry<String, Integer> map : allFileSizeMap.entrySet()) {
                                    List<ServerModel> list = allServerMap.get(map.getKey());
                                    if (list == null || list.size() != map.getValue()) {
                                        allServersFlag = false;
                                    }
                                }
                                if (allServersFlag) {
                                    // Merges the regular folders into the all-servers map so that
                                    // one map holds both sets.
                                    for (Map.Entry<String, List<ServerModel>> map : serverMap.entrySet()) {
                                        String key = map.getKey();
                                        List<ServerModel> value = map.getValue();
                                        if (key != null && value != null) {
                                            allServerMap.add(key, value);
                                        }
                                    }
                                    // Handler() binds to the calling thread's Looper; Firebase
                                    // task listeners added without an executor run on the main
                                    // thread, so the delayed broadcast is posted there.
                                    new Handler().postDelayed(() -> context.sendBroadcast(new Intent().setAction("data_down")), 300L);
                                    allServersFlag = false;
                                    // Clearing the counts stops later callbacks of this pass from
                                    // sending "data_down" a second time.
                                    allFileSizeMap.clear();
                                }
                            }
                        } else {
                            // Only folders containing "fastest" move these counters; for other
                            // folders the counters stay as they are, so when both are 0 every file
                            // of such a folder meets this test.
                            if (numberOfFileDown == totalNumberOfFiles) {
                                new Handler().postDelayed(() -> {
                                    context.sendBroadcast(new Intent().setAction("show_dialog"));
                                    // The counters are reset inside the delayed task, 200 ms after
                                    // the match, not at the moment of the match.
                                    numberOfFileDown = 0;
                                    totalNumberOfFiles = 0;
                                }, 200L);
                            } else {
                                Log.i(TAG, "getDataOnline: " + numberOfFileDown + "  " + totalNumberOfFiles);
                            }
                        }
                    } else {
                        // The missing or outdated copy is removed before getFile writes a fresh
                        // one to the same path.
                        localFile.delete();
                        // Download callback; it repeats the reuse branch's merge and checks, adds
                        // to fastServer for the exact "fastest server" name, and sends "data_down"
                        // without a delay.
                        file.getFile(localFile).addOnSuccessListener(taskSnapshot -> {
                            if (folderName.contains("fastest")) {
                                numberOfFileDown = numberOfFileDown + 1;
                            }
                            ServerModel serverModel = new ServerModel(folderName, flag, localFile.getName());
                            listModel.add(serverModel);
                            List<ServerModel> localList = serverMap.get(folderName);
                            if (localList != null) {
                                for (ServerModel server : localList) {
                                    if (!listModel.contains(server)) {
                                        listModel.add(server);
                                    }
                                }
                            }
                            // An exact name match here, while the counters above match any name
                            // that contains "fastest".
                            if (folderName.equals("fastest server")) {
                                fastServer.add(new ServerModel(folderName, flag, localFile.getName()));
                            }
                            if (!getAllServer) {
                                serverMap.add(folderName, listModel);
                            } else {
                                allServerMap.add(folderName, listModel);
                            }
                            if (onDataUpdate != null) {
                                onDataUpdate.onDataUpdate();
                            }
                            if (itemUpdatedListener != null) {
                                itemUpdatedListener.itemUpdated(folderName);
                            }
                            if (getAllServer) {
                                if (allFolders.size() == allFileSizeMap.size()) {
                                    // Complete only when every folder has all of its files.
                                    allServersFlag = true;
                                    for (Map.Entry<String, Integer> map : allFileSizeMap.entrySet()) {
                                        List<ServerModel> list = allServerMap.get(map.getKey());
                                        if (list == null || list.size() != map.getValue()) {
                                            allServersFlag = false;
                                        }
                                    }
                                    if (allServersFlag) {
                                        for (Map.Entry<String, List<ServerModel>> map : serverMap.entrySet()) {
                                            String key = map.getKey();
                                            List<ServerModel> value = map.getValue();
                                            if (key != null && value != null) {
                                                allServerMap.add(key, value);
                                            }
                                        }
                                        context.sendBroadcast(new Intent().setAction("data_down"));
                                        allServersFlag = false;
                                        allFileSizeMap.clear();
                                    }
                                }
                            } else {
                                if (numberOfFileDown == totalNumberOfFiles) {
                                    new Handler().postDelayed(() -> {
                                        context.sendBroadcast(new Intent().setAction("show_dialog"));
                                        numberOfFileDown = 0;
                                        totalNumberOfFiles = 0;
                                    }, 200L);
                                } else {
                                    Log.i(TAG, "getDataOnline: " + numberOfFileDown + "  " + totalNumberOfFiles);
                                }
                            }
                        }).addOnFailureListener(exception -> {
                            // A failed download is only logged; the counters do not advance, so
                            // the completion broadcast for that set does not fire.
                            exception.printStackTrace();
                            Log.i(TAG, "onFailure: " + exception);
                        });
                    }
            }
        }).addOnFailureListener(exception -> {
            // A failed listing is only logged, and no listener is told.
            exception.printStackTrace();
            Log.i(TAG, "onFailure: " + exception);
        });
    }

    /**
     * Returns true when the mobile or the Wi-Fi network reports CONNECTED; other network types are
     * not checked. Reading the state needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean checkNetwork(Context con) {
        ConnectivityManager conManager = (ConnectivityManager) con.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Devices without a mobile or Wi-Fi radio report no info for that type
        NetworkInfo networkInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }

        networkInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * Sets parent before anything else, reports an error at once when offline, and otherwise
     * starts the asynchronous Firestore credential read; the getAll argument is not read.
     */
    public static void getData(Context context, boolean getAll) {
        parent = Utils.getParentFolder(context);
        try {
            if (!checkNetwork(context)) {
                loadingCredentialDataFail = true;
                if (onCredentialError != null) {
                    onCredentialError.onCredentialError(new Exception("Unable to init firebase- No network"));
                }
                return;
            }
            FirebaseApp.initializeApp(context);
            // Only starts the read; success or failure arrives later through
            // onCredentialDataUpdate or onCredentialError.
            getCredential(FirebaseFirestore.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            loadingCredentialDataFail = true;
            if (onCredentialError != null) {
                onCredentialError.onCredentialError(new Exception("Unable to init firebase"));
            }
        }
    }


    /**
     * Reads every document of the "credential" collection and judges each one on its own, while
     * the values collect in static fields across documents: if document 1 has only "pass" and
     * "SplashServerFolder" and document 2 has "AllServerFolder", document 1 reports "Incomplete
     * credential data" and document 2 reports success.
     */
    private static void getCredential(FirebaseFirestore instance) {
        instance.collection("credential")
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        try {
                            QuerySnapshot snapshot = task.getResult();
                            // For a successful task with no documents, getException returns null,
                            // so the error listener receives null.
                            if (snapshot != null && !snapshot.isEmpty()) {
                                for (QueryDocumentSnapshot document : snapshot) {
                                    try {
                                        Object pass = document.getData().get("pass");
                                        Object splash = document.getData().get("SplashServerFolder");
                                        Object all = document.getData().get("AllServerFolder");
                                        if (pass != null) {
                                            PASSWORD = pass.toString();
                                        }
                                        if (splash != null) {
                                            SPLASH_FOL = splash.toString().trim();
                                        }
                                        if (all != null) {
                                            ALL_FOL = all.toString().trim();
                                        }
                                        if (SPLASH_FOL != null && ALL_FOL != null && PASSWORD != null) {
                                            loadingCredentialDataFail = false;
                                            if (onCredentialDataUpdate != null) {
                                                onCredentialDataUpdate.onCredentialDataUpdate();
                                            }
                                        } else {
                                            loadingCredentialDataFail = true;
                                            if (onCredentialError != null) {
                                                onCredentialError.onCredentialError(new Exception("Incomplete credential data"));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        loadingCredentialDataFail = true;
                                        if (onCredentialError != null) {
                                            onCredentialError.onCredentialError(e);
                                        }
                                    }
                                }
                            } else {
                                loadingCredentialDataFail = true;
                                if (onCredentialError != null) {
                                    onCredentialError.onCredentialError(task.getException());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadingCredentialDataFail = true;
                            if (onCredentialError != null) {
                                onCredentialError.onCredentialError(e);
                            }
                            Log.e(TAG, "getCredential: may called getResult() in illegal state");
                        }
                    } else {
                        Log.e(TAG, "onComplete: " + task.getException());
                        loadingCredentialDataFail = true;
                        if (onCredentialError != null) {
                            onCredentialError.onCredentialError(task.getException());
                        }
                    }

                }).
                addOnFailureListener(e -> {
                    loadingCredentialDataFail = true;
                    if (onCredentialError != null) {
                        onCredentialError.onCredentialError(e);
                    }
                    Log.i(TAG, "getCredential: " + e);
                });
    }

    /**
     * Refills folderName from the "VpnSplash Servers" collection, using entries that have both
     * "flag" and "folder", then requests one folder chosen at random.
     */
    private static void getSplashServer(FirebaseFirestore firestore, Context context) {
        try {
            folderName.clear();
            firestore.collection("VpnSplash Servers")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    Object flag = document.getData().get("flag");
                                    Object folder = document.getData().get("folder");
                                    if (flag != null && folder != null) {
                                        DataManager.folderName.add(new ServerFolderModel(flag.toString().trim(), folder.toString().trim()));
                                    }
                                }
                                Log.i(TAG, "getSplashServer:2 time" + System.currentTimeMillis());

                                // folderName must not be empty here, since nextInt needs a
                                // positive bound.
                                int random = new Random().nextInt(folderName.size());
                                getDataOnline(context, getStorage(), folderName.get(random).getFolderName(),
                                        folderName.get(random).getFlag(), false);
                            } else {
                                Log.i(TAG, "onComplete: error " + task.getException());
                                loadingCredentialDataFail = true;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Firebase issue ", e);
        }
    }

    /**
     * Blocking call that needs ALL_FOL from the credential read; an empty result or a parse
     * failure reaches the error listener as "No DATA".
     */
    public static void getAllServers(Context context) {
        String data = getDataFromServer(ALL_FOL);
        if (data != null) {
            if (parseData(data, context, true)) {
                if (onlineDataGetSuccess != null) {
                    onlineDataGetSuccess.onlineDataGetSuccess();
                }
            } else {
                if (onlineDataGetError != null) {
                    onlineDataGetError.onlineDataGetError(new Exception("No DATA"));
                }
            }
        } else {
            // getDataFromServer has already reported its own error when it returns null, so the
            // listener receives a second call here.
            if (onlineDataGetError != null) {
                onlineDataGetError.onlineDataGetError(new Exception("No DATA"));
            }
        }
    }

    /**
     * Blocking call that needs SPLASH_FOL; it fetches the list, downloads one random file and
     * stores its URL in selectedSplash before reporting success.
     */
    public static void getSplashData(Context context) {
        String data = getDataFromServer(SPLASH_FOL);
        Log.e(TAG, "getSplashData: " + SPLASH_FOL);
        if (data != null) {
            if (parseData(data, context, false)) {
                String uri = chooseRandomFile(splashFiles, context);
                // An empty string means chooseRandomFile or downloadFile failed and has already
                // reported its own error; "no config" is a second report.
                if (uri.isEmpty()) {
                    if (onlineDataGetError != null) {
                        onlineDataGetError.onlineDataGetError(new Exception("no config"));
                    }
                } else {
                    selectedSplash = uri;
                    if (onlineDataGetSuccess != null) {
                        onlineDataGetSuccess.onlineDataGetSuccess();
                    }
                }
            } else {
                if (onlineDataGetError != null) {
                    onlineDataGetError.onlineDataGetError(new Exception("Pershing Fail"));
                }
            }

        } else {
            if (onlineDataGetError != null) {
                onlineDataGetError.onlineDataGetError(new Exception("No DATA"));
            }
        }
    }

    /**
     * Expects JSON shaped as {"data": {"posts": [{"file_name": ...}, ...]}} and copies each
     * file_name into the list chosen by getAllServer. The target list is cleared before filling,
     * so a new fetch replaces the old one, and a parse error partway through leaves it cleared or
     * partly filled.
     */
    private static boolean parseData(String data, Context context, boolean getAllServer) {
        boolean success = false;
        if (data != null) {
            try {
                JSONObject obj = new JSONObject(data);
                JSONObject jsonData = obj.getJSONObject("data");
                JSONArray jsonArray = jsonData.getJSONArray("posts");
                Log.e("getmedata", "All Data  : " + jsonArray.length());
                if (getAllServer) {
                    allServerFiles.clear();
                } else {
                    splashFiles.clear();
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    String fileName = jsonArray.getJSONObject(i).getString("file_name");
                    if (getAllServer) {
                        allServerFiles.add(fileName);
                    } else {
                        splashFiles.add(fileName);
                    }
                }
                Log.e("getmedata", "All Data  : " + splashFiles.size());
                Log.e("getmedata", "All Data  : " + allServerFiles.size());
                success = true;
            } catch (JSONException err) {
                err.printStackTrace();
                if (onlineDataGetError != null) {
                    onlineDataGetError.onlineDataGetError(err);
                }
                success = false;
            }
        } else {
            if (onlineDataGetError != null) {
                onlineDataGetError.onlineDataGetError(new Exception("Null DATA"));
            }
            success = false;
        }
        return success;
    }

    /**
     * Picks one entry at random and downloads it, saving it under the text after the last '/':
     * "dir/sub/b.ovpn" is saved as "b.ovpn". Returns downloadFile's result, or "" when offline or
     * when the list is null or empty.
     */
    public static String chooseRandomFile(List<String> files, Context context) {
        if (!checkNetwork(context)) {
            if (onlineDataGetError != null) {
                onlineDataGetError.onlineDataGetError(new Exception("no network"));
            }
            return "";
        }
        if (files != null && !files.isEmpty()) {
            Random rand = new Random();
            int index = rand.nextInt(files.size());
            String uri = files.get(index);
            return downloadFile(uri, uri.substring(uri.lastIndexOf('/') + 1), context);
        } else {
            if (onlineDataGetError != null) {
                onlineDataGetError.onlineDataGetError(new Exception("null list"));
            }
        }
        return "";
    }

    /**
     * Encodes spaces only, then writes the response to a file under Utils.getParentFolder,
     * replacing any file of that name. On success it returns the path as given, not the encoded
     * one; on any exception it reports it and returns "".
     */
    public static String downloadFile(String path, String fileName, Context context) {
        try {
            String encodedPath = path.replace(" ", "%20");
            URL url = new URL(encodedPath);
            URLConnection con = url.openConnection();
            con.connect();
            con.getContentLength();
            InputStream is = new BufferedInputStream(con.getInputStream(), 8192);


            File parent = Utils.getParentFolder(context);
            if (!parent.exists()) {
                parent.mkdirs();
            }

            File file = new File(parent, fileName);
            if (file.exists()) {
                file.delete();
            }
            OutputStream fout = new FileOutputStream(file);

            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            byte[] data = new byte[1024];
            int count;
            while ((count = is.read(data)) != -1) {
                fout.write(data, 0, count);
            }
            fout.flush();
            fout.close();
            is.close();
            return path;
        } catch (Exception e) {
            Log.e("Error: ", String.valueOf(e));
            if (onlineDataGetError != null) {
                onlineDataGetError.onlineDataGetError(e);
            }
        }
        return "";
    }

    /**
     * Places a webp file in a "thumbs" folder beside the given file: "dir/x/name.ovpn" becomes
     * "dir/x/thumbs/name.webp". Every "ovpn" in the name is replaced, so "ovpnA.ovpn" becomes
     * "webpA.webp"; a path without '/' gives "thumbs/" followed by the renamed path.
     */
    public static String getThumb(String path) {
        String thumb = "thumbs";
        String fileName = "";
        String filePath = path.substring(0, path.lastIndexOf("/") + 1);
        thumb = filePath + thumb.replace(" ", "%20");
        fileName = path.substring(path.lastIndexOf("/") + 1);
        return thumb + "/" + fileName.replace("ovpn", "webp");
    }

    /**
     * Posts the folder key as the "package" form field and returns the response body, or null on
     * failure. execute blocks the calling thread until the response arrives.
     */
    public static String getDataFromServer(String foldername) {
        try {
            OkHttpClient client = new OkHttpClient();
            RequestBody formBody = new FormBody.Builder().add("package", foldername).add("password", "YOUR_SERVER_PASSWORD").build();

            Request request = new Request.Builder()
                    .url("http://data-server.example/getvideostatusfortest.php")
                    .post(formBody)
                    .build();
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                // string() reads the whole body into memory and closes it.
                return response.body().string();
            } else {
                if (onlineDataGetError != null) {
                    onlineDataGetError.onlineDataGetError(new IOException("Unexpected code " + response));
                }
                response.close();
                // The IOException thrown here is caught just below, so a failed response reaches
                // the error listener twice before null is returned.
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (onlineDataGetError != null) {
                onlineDataGetError.onlineDataGetError(e);
            }
            return null;
        }

    }

    /**
     * Does nothing when allFolders is empty; otherwise it clears allServerMap and lists every
     * folder with getAllServer true, so completion is reported later by the "data_down" broadcast.
     */
    public static void getAllServersFile(Context context) {
        if (allFolders.isEmpty()) {
            return;
        }
        FirebaseStorage storage = getStorage();
        allServerMap.clear();
        for (ServerFolderModel model : allFolders) {
            getDataOnline(context, storage, model.getFolderName(), model.getFlag(), true);
        }
    }

    /**
     * Synchronized so that concurrent first calls cache a single instance.
     */
    private static synchronized FirebaseStorage getStorage() {
        if (firebaseStorage == null) {
            firebaseStorage = FirebaseStorage.getInstance();
        }
        return firebaseStorage;
    }

    /**
     * Called once for each file merged into serverMap or allServerMap.
     */
    public interface OnDataUpdate {
        void onDataUpdate();
    }

    /**
     * Called when a credential document leaves the password and both folder keys set.
     */
    public interface OnCredentialDataUpdate {
        void onCredentialDataUpdate();
    }

    /**
     * Receives credential and initialization failures; the exception passed may be null when the
     * collection is empty.
     */
    public interface OnCredentialError {
        void onCredentialError(Exception e);
    }


    public interface OnlineDataGetSuccess {
        void onlineDataGetSuccess();
    }

    /**
     * Receives network, HTTP, parse and download failures; a single failure can arrive more than
     * once.
     */
    public interface OnlineDataGetError {
        void onlineDataGetError(Exception e);
    }
}
