/*
 * Runs one tower inspection form. It loads tower configurations, then line details, then question
 * lists, reading the local database first and asking the server through the business layer only
 * when a store is empty, and renders a list through DynamicFormAdapter. Adapter callbacks write
 * answers and visibility back into QuestionDetailList or ShutDownQuestionDetailList. On submit
 * these rows are checked and turned into QuestionAnswerDetails, which go with photos, audio path,
 * location and timing onto the user's schedule and onto further schedules, each stored in the
 * database. Photo capture, hold-to-record audio and a last-submission dialog run alongside, and a
 * selected tower and schedule on MainActivity are required before anything loads.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.calmenex.powerlink.patrosoft.business.CallbackForRecyclerView;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.models.AnswerDetails;
import com.calmenex.powerlink.patrosoft.models.CurrentLocation;
import com.calmenex.powerlink.patrosoft.models.LineDetails;
import com.calmenex.powerlink.patrosoft.models.QuestionAnswerDetails;
import com.calmenex.powerlink.patrosoft.models.QuestionDetails;
import com.calmenex.powerlink.patrosoft.models.TowerConfiguration;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.TowerImage;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCache;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.ui.adapters.DynamicFormAdapter;
import com.calmenex.powerlink.patrosoft.ui.adapters.TowerStatusImageAdapter;
import com.calmenex.powerlink.patrosoft.utils.audio_record.ViewProxy;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.WorkerUIStatus;
import com.calmenex.powerlink.patrosoft.utils.mapping.Coollection;
import com.calmenex.powerlink.patrosoft.utils.mapping.comparator.QuestionDetailSeqNoComparator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Keeps the form's state in plain fields: the two question lists the adapters edit, the photos
 * taken, the recording state, and the tower and schedule read from MainActivity when the activity
 * is created. The adapter field points at the adapter of whichever list was shown last.
 */
public class DynamicFormFragment extends Fragment {

    /**
     * Replaced each time a list button is tapped; the callbacks read this field when they run, so
     * they reach the adapter in use at that moment rather than the one current when they were
     * made.
     */
    DynamicFormAdapter adapter;
    @BindView(R.id.ScrollView01)
    ScrollView ScrollView01;
    @BindView(R.id.formRecyclerView)
    RecyclerView formRecyclerView;
    @BindView(R.id.shutDownformRecyclerView)
    RecyclerView shutdownformRecyclerView;
    @BindView(R.id.submitform)
    Button submitFormBtn;
    @BindView(R.id.shutDownBtn)
    Button shutDownBtn;
    @BindView(R.id.nonShutDownBtn)
    Button nonShutDownBtn;

    /**
     * Rows of the non-shutdown form, or the only form for inspection types other than 1 and 2. The
     * adapter's callbacks store answers and visibility in these objects, and submission reads them
     * back from here.
     */
    List<QuestionDetails> QuestionDetailList = new ArrayList<QuestionDetails>();
    /**
     * Rows of the shutdown form, loaded only for inspection types 1 and 2 by the tower's
     * configuration and tower id; it stays empty for every other type.
     */
    List<QuestionDetails> ShutDownQuestionDetailList = new ArrayList<QuestionDetails>();
    /**
     * Lists handed to ViewAnswerDialog; both are replaced on every showLastSubmission call.
     */
    List<QuestionDetails> QuestionDetailListDialog = new ArrayList<QuestionDetails>();
    List<QuestionDetails> ShutDownQuestionDetailListDialog = new ArrayList<QuestionDetails>();
    /**
     * Rebuilt on each submit from the rows; an empty list after createQuestionAnswerDetailsList
     * means the check failed or nothing was answered, and saveFormDetails then stores nothing.
     */
    List<QuestionAnswerDetails> questionAnswerDetailsList = new ArrayList<QuestionAnswerDetails>();
    List<AnswerDetails> AnswerDetailsList = new ArrayList<AnswerDetails>();
    List<LineDetails> LineDetails = new ArrayList<LineDetails>();
    List<TowerConfiguration> towerConfigurations = new ArrayList<TowerConfiguration>();
    /**
     * Answers of an earlier submission, from the server or the local store; null until a
     * last-submission load runs, and setQuestionAnswerDetail does nothing while it is null or
     * empty.
     */
    List<QuestionAnswerDetails> questionAnswerDetailsListPreRender = null;
    @BindView(R.id.textViewTowerNo)
    TextView towerNO;
    @BindView(R.id.textViewLastPatrollingDate)
    TextView lastPatrollingDate;
    @BindView(R.id.textView4NameOfLine)
    TextView NameOfLine;
    @BindView(R.id.imageRecycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.addPhotoButton)
    public Button addPhotoBtn;

    @BindView(R.id.normal_tower_indication)
    public RelativeLayout normal_tower_indication;

    @BindView(R.id.form_progress)
    public ProgressBar form_progress;

    /**
     * Hold-to-record button: its touch listener starts, keeps or drops the recording and moves the
     * slide-to-cancel text.
     */
    @BindView(R.id.chat_audio_send_button)
    public ImageButton audioSendButton;
    @BindView(R.id.recording_time_text)
    public TextView recordTimeText;

    @BindView(R.id.slideText)
    public View slideText;
    /**
     * Made visible when a hold starts; its measured width decides how far the finger may slide
     * before the recording is dropped.
     */
    @BindView(R.id.record_panel)
    public View recordPanel;


    /**
     * Created with the first confirmed photo; onActivityResult uses null here to decide that the
     * image list and its adapter must be built.
     */
    TowerStatusImageAdapter imageAdapter;
    TextView textView;
    /**
     * Shown only for inactive towers; its text becomes the reason saved with the report, and an
     * empty one blocks submission.
     */
    @BindView(R.id.towerInActiveEdtText)
    EditText towerInactiveReason;

    private Button playButton = null;
    /**
     * Request codes for the single-permission requests, told apart in onRequestPermissionsResult.
     */
    private int STORAGE_PERMISSION_CODE = 1;
    private int CAMERA_PERMISSION_CODE = 2;
    File imagepath = null;
    /**
     * Photos with their comments, null until the first photo is confirmed; addPhotoBtnClick
     * refuses a sixth picture and saveFormDetails attaches the list to the schedule as it stands.
     */
    public ArrayList<TowerImage> imageArray = null;
    Uri captureImagePath = null;
    int PERMISSION_ALL = 1;
    /**
     * Requested together when the form view is created, if any one of them is missing.
     */
    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
    };

    /**
     * Full-size camera output; set just before the capture intent starts and read back in
     * onActivityResult.
     */
    private File photofile;

    @BindView(R.id.noNettwo)
    TextView NoNetMsg2;

    @BindView(R.id.noNetone)
    TextView NoNetMsg1;

    @BindView(R.id.shutDownNotRequiredLayout)
    public LinearLayout shutDownNotRequiredLayout;

    @BindView(R.id.shutdownNotrequiredCheckbox)
    CheckBox shutdownNotrequiredCheckbox;

    /**
     * Request code of the camera intent, matched in onActivityResult.
     */
    private int TAKENPHOTO = 0;
    /**
     * Static, and set by both photo and audio handling just before each builds its file name from
     * it.
     */
    private static Long millis;
    private String fotoname = null;
    Fragment fragment = null;
    String fragmentTag = "";
    /**
     * -1 means the slide-to-cancel drag has not started; otherwise it is the x, in the coordinates
     * of the button's parent, where the finger first came close to the slide text.
     */
    private float startedDraggingX = -1;
    /**
     * How far the finger may slide left before the recording is dropped; recalculated when a drag
     * starts and kept above 0 and at most 80.
     */
    private float distCanMove = dp(80);

    private static final String LOG_TAG = "AudioRecord";
    private static String audioPlayerName = null;

    /**
     * Uptime at the start of a recording; the timer task measures elapsed time from it.
     */
    private long startTime = 0L;
    long timeInMilliseconds = 0L;
    /**
     * Added to each elapsed-time reading before it is formatted.
     */
    long timeSwapBuff = 0L;
    long updatedTime = 0L;

    private Button recordButton = null;

    private MediaRecorder recorder = null;
    private MediaPlayer mediaPlayer = null;

    private boolean isPlaying = false;
    private boolean isRecording = false;
    private int lastTop = 0;
    private View v = null;
    private static File audioPath;
    /**
     * The tower under inspection, read from MainActivity; when null the form returns to the tower
     * list and the lifecycle status updates are skipped.
     */
    private TowerDetails towerObj = null;

    @Inject
    ITowerBusiness towerBusiness;

    public ProgressDialog pDialog;
    private Timer timer;

    /**
     * The current user's schedule entry; the submitted answers, images, audio path, location and
     * timings are written into it.
     */
    public UserScheduleCache userSchedule;
    /**
     * Further schedule entries from MainActivity, read on submit; each receives the main
     * schedule's results and is stored after it.
     */
    List<UserScheduleCache> userScheduleForOtherUser;

    /**
     * Passed to setIsFingerPrintFailed on the main schedule and on every further one at submit.
     */
    private boolean fingerprintAuthenticationStatus;
    /**
     * Set when a server question fetch succeeds, so the local reload that follows does not fetch
     * again if the store is still empty.
     */
    private boolean fetchingQuestionDetail;

    /**
     * Follows the checkbox; when true, blank shutdown rows do not stop submission.
     */
    boolean ifShutdownNotRequired = false;


    /**
     * Hides the activity's search action while the form is shown; the menu must contain that item,
     * because findItem returns null otherwise and setVisible would then throw.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }


    /**
     * Injects dependencies at construction so towerBusiness is set before any lifecycle callback;
     * onCreateView injects once more.
     */
    public DynamicFormFragment() {

        App.getDependencyComponent().inject(this);


    }


    /**
     * Inflates and binds the form, clears the app cache directory, asks for missing permissions
     * and limits the inactive-reason field to letters, digits, period, question mark, comma, space
     * and newline.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_dynamic_form, container, false);
        ButterKnife.bind(this, v);
        // Looked up by id rather than bound; its label is set when the activity is created.
        textView = v.findViewById(R.id.slideToCancelTextView);
        App.getDependencyComponent().inject(this);


        setHasOptionsMenu(true);

        // Clears the whole cache directory each time the view is built; failures are swallowed
        // inside deleteCache.
        deleteCache(getActivity());

        // Asked through the activity; the form goes on loading without waiting for the user's
        // answer.
        if (!hasPermissions(getActivity(), PERMISSIONS)) {
            //ask for permission
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, PERMISSION_ALL);
        }
        towerInactiveReason.setInputType(InputType.TYPE_MASK_CLASS);
        towerInactiveReason.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A violation removes the characters that are not allowed and puts the cursor after
                // the rest of the new input. Example: "ab&c" (the & typed) becomes "abc" with the
                // cursor at 2.
                if (!String.valueOf(charSequence).matches("[a-zA-Z0-9.?, \n]*")) {
                    if (!text_change_done) {
                        Toast.makeText(getActivity(), "Special Characters are not allowed. Such as '&*@!\" etc...", Toast.LENGTH_SHORT).show();
                        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        String datafromEditText = towerInactiveReason.getText().toString();
                        // Strips every disallowed character in one pass, so pasted text loses all
                        // of them at once, not only the last one typed.
                        String allowedText = datafromEditText.replaceAll("[^a-zA-Z0-9.?, \n]", "");
                        towerInactiveReason.setText(allowedText);
                        v.vibrate(200);
                        int position = start + count - (datafromEditText.length() - allowedText.length());
                        towerInactiveReason.setSelection(position);
                        text_change_done = true;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                text_change_done = false;
            }
        });

        return v;
    }

    /**
     * Set after onTextChanged rewrites the text and cleared in afterTextChanged; while set, a
     * further disallowed change is not rewritten again.
     */
    boolean text_change_done = false;


    /**
     * Starts loading once the activity exists, because the tower and schedule come from
     * MainActivity; then wires the checkbox, the image list and the hold-to-record button.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The non-shutdown list is rendered first, so its button starts highlighted and the other
        // dimmed.
        nonShutDownBtn.setBackgroundColor(getResources().getColor(R.color.success_color));
        shutDownBtn.setBackgroundColor(getResources().getColor(R.color.divider));

        // Emptied so that a view rebuilt for the same fragment does not keep rows from an earlier
        // load.
        QuestionDetailList.clear();
        ShutDownQuestionDetailList.clear();

        // Every MainActivity cast in this fragment requires it to be hosted there.
        towerObj = ((MainActivity) getActivity()).getTowerDetails();

        // without a selected tower, go back to the tower list
        if (towerObj == null) {
            fragment = new TowerListTabFragment();
            fragmentTag = "TowerListFragment";
            Bundle towerListBundle = new Bundle();
            fragment.setArguments(towerListBundle);
            // call tower fragment screen
            if (fragment != null) {
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(fragmentTag).commit();
            }
            // Returning skips all the wiring below, which needs the tower.
            return;
        }
        // set status inspecting

        towerObj.Tower_Inspecting_Status = 1L;
        // Must not be null: the title and every later load step read its Tower_Inspection_Type.
        userSchedule = ((MainActivity) getActivity()).getUserScheduleObj();

        // show the reason field for an inactive tower
        if ((!towerObj.IsActive)) {
            towerInactiveReason.setVisibility(View.VISIBLE);
        }

        // Starts the load chain of configurations, line details and questions; each step first
        // checks the local database and goes to the server only when it is empty.
        GetTowerConfiguration();
        setToolbarTitle(userSchedule.getTower_Inspection_Type());

        setTowerInfoInForm(userSchedule);


        // A click listener, not a checked-change one, so the flag is updated on each tap by the
        // user.
        shutdownNotrequiredCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ifShutdownNotRequired = shutdownNotrequiredCheckbox.isChecked();
            }
        });


        // clear focus when the image list starts being dragged
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    View view = getActivity().getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }
                }
            }
        });

        textView.setText("SlideToCancel");
        // Hold to record, release to keep, slide left to drop. DOWN starts recording and shows the
        // panel; UP or CANCEL stops and keeps the file; MOVE drags the slide text and drops the
        // recording once the finger is more than distCanMove left of the button.
        audioSendButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Resets the slide text to its start margin and full opacity for a new hold.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) slideText.getLayoutParams();
                    params.leftMargin = dp(30);
                    slideText.setLayoutParams(params);
                    ViewProxy.setAlpha(slideText, 1);
                    startedDraggingX = -1;
                    startrecord();
                    // Stops ancestor views such as a scroll container from taking over the gesture
                    // partway through a hold.
                    audioSendButton.getParent().requestDisallowInterceptTouchEvent(true);
                    recordPanel.setVisibility(View.VISIBLE);
                    slideText.setVisibility(View.VISIBLE);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Releasing after a drop still calls stoprecord(true); the recorder was
                    // already cleared then, so no audio path is set.
                    startedDraggingX = -1;
                    slideText.setVisibility(View.GONE);
                    stoprecord(true);

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float x = event.getX();
                    // x is still relative to the button here: with distCanMove 80, a finger at -81
                    // drops the recording. Later moves call this again, which then only cancels
                    // the spent timer.
                    if (x < -distCanMove) {
                        stoprecord(false);
                    }
                    // Converted to the button's parent coordinates so it can be compared with the
                    // slide text's position.
                    x = x + ViewProxy.getX(audioSendButton);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) slideText.getLayoutParams();
                    if (startedDraggingX != -1) {
                        // Example with distCanMove 80: a finger 40 left of the drag origin gives
                        // dist -40, margin 30 - 40 = -10 and alpha 1 - 0.5 = 0.5; at 80 or more to
                        // the left alpha is clamped to 0.
                        float dist = (x - startedDraggingX);
                        params.leftMargin = dp(30) + (int) dist;
                        slideText.setLayoutParams(params);
                        float alhpa = 1.0f + dist / distCanMove;
                        if (alhpa > 1) {
                            alhpa = 1;
                        } else if (alhpa < 0) {
                            alhpa = 0;
                        }
                        ViewProxy.setAlpha(slideText, alhpa);
                    }
                    // The drag origin is fixed only when the finger first comes within 30 of the
                    // slide text's right edge. distCanMove becomes half the panel width left after
                    // the slide text and 48, capped at 80: a panel of 400 and text of 150 give
                    // 101, capped to 80.
                    if (x <= ViewProxy.getX(slideText) + slideText.getWidth() + dp(30)) {
                        if (startedDraggingX == -1) {
                            startedDraggingX = x;
                            distCanMove = (recordPanel.getMeasuredWidth() - slideText.getMeasuredWidth() - dp(48)) / 2.0f;
                            if (distCanMove <= 0) {
                                distCanMove = dp(80);
                            } else if (distCanMove > dp(80)) {
                                distCanMove = dp(80);
                            }
                        }
                    }
                    // Moving right of the origin puts the text back at its start and clears the
                    // origin, so the next approach fixes it again.
                    if (params.leftMargin > dp(30)) {
                        params.leftMargin = dp(30);
                        slideText.setLayoutParams(params);
                        ViewProxy.setAlpha(slideText, 1);
                        startedDraggingX = -1;
                    }
                }
                // Hands the event to the button for its own pressed state; returning true keeps
                // the whole gesture on this listener.
                v.onTouchEvent(event);
                return true;
            }
        });
    }


    /**
     * Titles for inspection types 1 to 4; any other value leaves the current title unchanged.
     */
    private void setToolbarTitle(int inspection_type) {
        switch (inspection_type) {
            case (1):
                ((MainActivity) getActivity()).getSupportActionBar().setTitle("Patrolling");
                break;
            case (2):
                ((MainActivity) getActivity()).getSupportActionBar().setTitle("Maintainance");
                break;
            case (3):
                ((MainActivity) getActivity()).getSupportActionBar().setTitle("Tower Climbing");
                break;
            case (4):
                ((MainActivity) getActivity()).getSupportActionBar().setTitle("Emergency Patrolling");
                break;
        }
    }


    /**
     * Fills the header from towerObj; the schedule passed in only gates the update. Only
     * Vulnerability_Levels_Id 2 turns the indicator red.
     */
    private void setTowerInfoInForm(UserScheduleCache userSchedule) {
        if (userSchedule != null) {

            if (towerObj.Vulnerability_Levels_Id != 0L)
                if (towerObj.Vulnerability_Levels_Id == 2)
                    normal_tower_indication.setBackgroundColor(Color.RED);


            if (towerObj.Name_Of_Line != null)
                NameOfLine.setText(towerObj.Name_Of_Line);

            if (towerObj.Tower_No != null)
                towerNO.setText(towerObj.Tower_No);

            if (towerObj.Last_Patrolling_Date != null) {
                // Day-month-year with dashes; a tower without a date shows a fixed text instead.
                lastPatrollingDate.setText(new SimpleDateFormat("dd-MM-yyyy").format(towerObj.Last_Patrolling_Date));
            } else {
                lastPatrollingDate.setText("Not Patrolled");
            }
        }
    }

    /**
     * Returns true when every given permission is already granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Below Android 6, or with a null context or array, everything counts as granted;
        // otherwise the first permission not granted returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Also runs when the view is torn down for the tower list replacing this fragment on the back
     * stack.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (towerObj != null) {
            towerObj.Tower_Inspecting_Status = 2L;
        }

    }

    @Override
    public void onResume() {
        // Disables the navigation drawer while the form is in front.
        super.onResume();
        ((MainActivity) getActivity()).diasblenavDrawer();
        if (towerObj != null) {
            towerObj.Tower_Inspecting_Status = 1L;
        }
    }

    /**
     * Taking focus onto the button pulls it from any field being edited before the confirm dialog
     * opens; the button is made non-focusable in touch mode again so later taps act at once.
     */
    @OnClick(R.id.submitform)
    public void submitFormBtnClick() {
        submitFormBtn.setFocusableInTouchMode(true);
        submitFormBtn.requestFocus();
        showConfirmDialog();
        submitFormBtn.setFocusableInTouchMode(false);
    }

    /**
     * Shows ShutDownQuestionDetailList in formRecyclerView and hides shutdownformRecyclerView. No
     * add-button handler is defined in this callback, unlike the non-shutdown one.
     */
    @OnClick(R.id.shutDownBtn)
    public void shutDownBtnClick() {
        shutDownBtn.setBackgroundColor(getResources().getColor(R.color.success_color));
        nonShutDownBtn.setBackgroundColor(getResources().getColor(R.color.divider));
        adapter = null;
        CallbackForRecyclerView callback = new CallbackForRecyclerView() {
            @Override
            public void callOnRadioButtonClick(int rowPosition, long questionId, long answerId) {
                callOnRadioButtonClickList(ShutDownQuestionDetailList, rowPosition, questionId, answerId);
                // Shown or hidden children change what the adapter must draw, so the whole list is
                // redrawn after the selection is written into the rows.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void callOnTextboxClick(int position, String answerText) {
                // Stores the typed text on the row; position indexes the list the adapter was
                // built on.
                ShutDownQuestionDetailList.get(position).Answer = answerText;
            }

            @Override
            public void callOnMainTextboxClick(int position, String answerText) {
                ShutDownQuestionDetailList.get(position).Remaining_Count = answerText;
            }
        };
        shutdownformRecyclerView.setVisibility(View.GONE);


        formRecyclerView.setVisibility(View.VISIBLE);

        // A fresh layout manager and adapter on every tap; answers survive because they live in
        // the row objects, not in the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getContext());
        formRecyclerView.setLayoutManager(layoutManager);
        formRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DynamicFormAdapter(getActivity(), DynamicFormFragment.this.ShutDownQuestionDetailList, userSchedule.Tower_Inspection_Type, callback);
        formRecyclerView.setAdapter(adapter);

    }

    /**
     * Shows QuestionDetailList in shutdownformRecyclerView; the load chain also calls this to
     * render the form the first time.
     */
    @OnClick(R.id.nonShutDownBtn)
    public void nonShutDownBtnClick() {
        nonShutDownBtn.setBackgroundColor(getResources().getColor(R.color.success_color));
        shutDownBtn.setBackgroundColor(getResources().getColor(R.color.divider));

        CallbackForRecyclerView callback = new CallbackForRecyclerView() {
            @Override
            public void callOnRadioButtonClick(int rowPosition, long questionId, long answerId) {
                callOnRadioButtonClickList(QuestionDetailList, rowPosition, questionId, answerId);
            }

            @Override
            public void callOnTextboxClick(int position, String answerText) {
                QuestionDetailList.get(position).Answer = answerText;
            }

            @Override
            public void callOnMainTextboxClick(int position, String answerText) {

                QuestionDetailList.get(position).Remaining_Count = answerText;

            }

            @Override
            public void callOnAddBtnClick(int position) {
                // Copies the child block after the tapped row, then re-sorts. Collections.sort is
                // stable, so rows the comparator ranks equal keep their list order, with the
                // copies after the rows they came from.
                callOnAddBtnClickList(QuestionDetailList, position);
                Collections.sort(QuestionDetailList, new QuestionDetailSeqNoComparator());
                adapter.dataRefresh(QuestionDetailList);
            }

        };
        formRecyclerView.setVisibility(View.GONE);
        shutdownformRecyclerView.setVisibility(View.VISIBLE);
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getContext());
        shutdownformRecyclerView.setLayoutManager(layoutManager);
        shutdownformRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DynamicFormAdapter(getActivity(), QuestionDetailList, userSchedule.Tower_Inspection_Type, callback);
        shutdownformRecyclerView.setAdapter(adapter);
    }


    /**
     * Without a last patrolling date on the tower, only a snackbar is shown and nothing is
     * requested.
     */
    @OnClick(R.id.taptoviewlastsubButton)
    public void viewLastSubmissionRecord() {

        if (towerObj.Last_Patrolling_Date == null) {
            ((MainActivity) getActivity()).showSnackBar("No submission yet");
            return;
        }
        // The server's last submission; on 404, another error or no network the stored one.
        towerBusiness.getAllQuestionWithAnswerLastSubmission(new CallbackForAPI<List<QuestionAnswerDetails>>() {
            @Override
            public void callOnSuccess(List<QuestionAnswerDetails> questionAnswerDetails) {
                showLastSubmission(questionAnswerDetails);
            }

            @Override
            public void callOnFailure() {
                showLastSubmission(null);
            }

            @Override
            public void callOnFailure(int errorCode) {
                showLastSubmission(null);
            }
        }, towerObj.Tower_Id, userSchedule.Tower_Inspection_Type);
    }

    /**
     * Joins the answers (the stored ones when none came) to the questions the form loads, read
     * anew so that the form's own rows stay as they are, replays them as the form does and shows
     * them in ViewAnswerDialog.
     */
    private void showLastSubmission(List<QuestionAnswerDetails> questionAnswerDetails) {
        // Server answers are used only when at least one came back; otherwise the stored ones are
        // read for this tower and inspection type.
        if (questionAnswerDetails != null && questionAnswerDetails.size() > 0)
            questionAnswerDetailsListPreRender = questionAnswerDetails;
        else
            questionAnswerDetailsListPreRender = towerBusiness.getQuestionAnswerDetailsForPreRender(towerObj.Tower_Id, userSchedule.Tower_Inspection_Type);
        QuestionDetailListDialog = new ArrayList<QuestionDetails>();
        ShutDownQuestionDetailListDialog = new ArrayList<QuestionDetails>();
        List<QuestionDetails> questions;
        List<QuestionDetails> shutDownQuestions = new ArrayList<QuestionDetails>();
        // Types other than 1 and 2 have one question list and an empty shutdown list; types 1 and
        // 2 read both, as GetQuestionFromLocalDb does.
        if (userSchedule.Tower_Inspection_Type != 1 && userSchedule.Tower_Inspection_Type != 2) {
            questions = towerBusiness.getQuestionDetailsByInspectionTypeFromDb(userSchedule.Tower_Inspection_Type);
        } else {
            questions = towerBusiness.getListQuestionDetailsNonShutdownFromDb();
            shutDownQuestions = towerBusiness.getListQuestionDetailsByConfigurationFromDb(towerObj.Tower_Configuration_Id, towerObj.Tower_Id);
        }
        // For each list, stored answers are attached by Question_Id, choice selections and
        // repeated text answers are replayed, then answer texts are filled in.
        for (List<QuestionDetails> list : Arrays.asList(questions, shutDownQuestions)) {
            setQuestionAnswerDetail(list);
            AttachQuestionAnswerDetailsWithQuestions(list);
            // Only for the answer texts of the choice rows: the dialog shows the lists as loaded.
            createDataForViewAnswerDialog(list);
        }
        QuestionDetailListDialog = questions;
        ShutDownQuestionDetailListDialog = shutDownQuestions;
        // Opened with the loaded lists after the answers have been applied to them.
        new ViewAnswerDialog(getActivity(), ShutDownQuestionDetailListDialog, QuestionDetailListDialog, userSchedule.Tower_Inspection_Type).show(getFragmentManager(), "ViewAnswerDialog");
    }


    /**
     * Duplicates the original rows of the contiguous child block right after position, appending
     * copies at the list end. Copies already present are skipped by IsCopied, which also keeps the
     * scan from copying what it appends when the block reaches the end of the list.
     */
    private void callOnAddBtnClickList(List<QuestionDetails> questionDetailList, int position) {
        long parentQuestionId = questionDetailList.get(position).Question_Id;
        for (int i = position + 1; i < questionDetailList.size(); i++) {
            if (questionDetailList.get(i).ParentQuestion_Id != parentQuestionId) {
                break;
            } else {
                if (!questionDetailList.get(i).IsCopied) {
                    QuestionDetails questionDetails = new QuestionDetails();
                    questionDetails.Question_Id = questionDetailList.get(i).Question_Id;
                    questionDetails.Question = questionDetailList.get(i).Question;
                    questionDetails.Is_Question = questionDetailList.get(i).Is_Question;
                    questionDetails.Level_Type = questionDetailList.get(i).Level_Type;
                    questionDetails.Level_Sequence = questionDetailList.get(i).Level_Sequence;
                    questionDetails.Answer_Type = questionDetailList.get(i).Answer_Type;

                    questionDetails.Header_Level = questionDetailList.get(i).Header_Level;
                    questionDetails.Ques_SeqNo = questionDetailList.get(i).Ques_SeqNo;
                    questionDetails.Tower_Configuration_Id = questionDetailList.get(i).Tower_Configuration_Id;
                    questionDetails.Type_Of_Question = questionDetailList.get(i).Type_Of_Question;
                    questionDetails.Is_Child = questionDetailList.get(i).Is_Child;
                    questionDetails.AnswerId_To_Be_Selected = questionDetailList.get(i).AnswerId_To_Be_Selected;
                    questionDetails.Is_Repeatable = questionDetailList.get(i).Is_Repeatable;
                    questionDetails.ParentQuestion_Id = questionDetailList.get(i).ParentQuestion_Id;
                    questionDetails.IsVisible = questionDetailList.get(i).IsVisible;
                    questionDetails.IsCopied = true;
                    questionDetails.AnswerId_To_Be_SelectedList = questionDetailList.get(i).AnswerId_To_Be_SelectedList;
                    questionDetails.Line_Details_No = questionDetailList.get(i).Line_Details_No;
                    questionDetails.AnswerDetails = new ArrayList<AnswerDetails>();
                    // Each answer is rebuilt as a new object, so selecting on the copy does not
                    // mark the original row's answers.
                    for (AnswerDetails answer : questionDetailList.get(i).AnswerDetails)
                        questionDetails.AnswerDetails.add(new AnswerDetails(answer.Answer_Id, answer.Question_Id, answer.Answer_Text, answer.Defect_Ans_Id));
                    questionDetails.AnswerDataType = questionDetailList.get(i).AnswerDataType;
                    questionDetails.Defect_Id = questionDetailList.get(i).Defect_Id;
                    // Answer and Remaining_Count are not carried into the copy; a choice copy
                    // gets answers of its own to choose from. Example: [P(5), C1(parent 5),
                    // C2(parent 5), Q] with position 0 gains C1' and C2', and the size grows from
                    // 4 to 6.
                    questionDetailList.add(questionDetails);
                }
            }

        }

    }

    /**
     * Returns a copy of the first row whose Question_Id equals the given id, carrying the stored
     * answer text, or null when none matches; AnswerDetails is not copied. The caller passes the
     * id of a row in the same list, so a match is found.
     */
    private QuestionDetails callOnAddBtnClickListForLastSubmission(List<QuestionDetails> questionDetailList, long parentQuestionId, QuestionAnswerDetails questionAnswerDetails) {
        for (int i = 0; i < questionDetailList.size(); i++) {
            if (questionDetailList.get(i).Question_Id == parentQuestionId) {
                QuestionDetails questionDetails = new QuestionDetails();
                questionDetails.Question_Id = questionDetailList.get(i).Question_Id;
                questionDetails.Question = questionDetailList.get(i).Question;
                questionDetails.Is_Question = questionDetailList.get(i).Is_Question;
                questionDetails.Level_Type = questionDetailList.get(i).Level_Type;
                questionDetails.Level_Sequence = questionDetailList.get(i).Level_Sequence;
                questionDetails.Answer_Type = questionDetailList.get(i).Answer_Type;

                questionDetails.Header_Level = questionDetailList.get(i).Header_Level;
                questionDetails.Ques_SeqNo = questionDetailList.get(i).Ques_SeqNo;
                questionDetails.Tower_Configuration_Id = questionDetailList.get(i).Tower_Configuration_Id;
                questionDetails.Type_Of_Question = questionDetailList.get(i).Type_Of_Question;
                questionDetails.Is_Child = questionDetailList.get(i).Is_Child;
                questionDetails.AnswerId_To_Be_Selected = questionDetailList.get(i).AnswerId_To_Be_Selected;
                questionDetails.Is_Repeatable = questionDetailList.get(i).Is_Repeatable;
                questionDetails.ParentQuestion_Id = questionDetailList.get(i).ParentQuestion_Id;
                questionDetails.IsVisible = questionDetailList.get(i).IsVisible;
                questionDetails.IsCopied = true;
                questionDetails.AnswerId_To_Be_SelectedList = questionDetailList.get(i).AnswerId_To_Be_SelectedList;
                questionDetails.Line_Details_No = questionDetailList.get(i).Line_Details_No;
                questionDetails.Answer = questionAnswerDetails.Answer_Text;
                return questionDetails;
            }

        }
        return null;
    }


    /**
     * Marks answerId as the only selected answer of the first row with questionId from position
     * on (the row clicked, as copies share their Question_Id). It then shows
     * or hides that row's contiguous child block. Children must directly follow their parent,
     * because the scan stops at the first row with another ParentQuestion_Id.
     */
    private void callOnRadioButtonClickList(List<QuestionDetails> questionDetailList, int position, long questionId, long answerId) {
        // A row with AnswerDetails null keeps its state and ends the scan at the break below.
        for (int i = position; i < questionDetailList.size(); i++) {
            if (questionDetailList.get(i).Question_Id != questionId) {
                continue;
            } else {
                if (questionDetailList.get(i).AnswerDetails != null) {

                    for (int j = 0; j < questionDetailList.get(i).AnswerDetails.size(); j++) {
                        if (questionDetailList.get(i).AnswerDetails.get(j).Answer_Id == answerId) {
                            questionDetailList.get(i).AnswerDetails.get(j).IsSelected = true;
                        } else
                            questionDetailList.get(i).AnswerDetails.get(j).IsSelected = false;
                    }

                    // the selected answer decides whether the child questions are shown or hidden
                    if (questionDetailList.get(i).AnswerId_To_Be_Selected != null && questionDetailList.get(i).AnswerId_To_Be_SelectedList != null)
                        if (questionDetailList.get(i).AnswerId_To_Be_SelectedList.contains(answerId)) {
                            // The add button shows only while an answer that reveals children is
                            // chosen on a repeatable row.
                            if (questionDetailList.get(i).Is_Repeatable) {
                                questionDetailList.get(i).IsAddVisible = true;
                            }
                            // Example: row 2 with children at rows 3 and 4 and an unrelated row 5.
                            // An answer in AnswerId_To_Be_SelectedList shows rows 3 and 4, any
                            // other answer hides them, and row 5 ends the scan either way. Without
                            // both id fields set, only the selection changes.
                            for (int k = i + 1; k < questionDetailList.size(); k++) {
                                if (questionDetailList.get(k).ParentQuestion_Id != questionId) {
                                    break;
                                } else {
                                    questionDetailList.get(k).IsVisible = true;
                                }
                            }
                            break;
                        } else {
                            if (questionDetailList.get(i).Is_Repeatable) {
                                questionDetailList.get(i).IsAddVisible = false;
                            }
                            for (int k = i + 1; k < questionDetailList.size(); k++) {
                                if (questionDetailList.get(k).ParentQuestion_Id != questionId) {
                                    break;
                                } else {
                                    questionDetailList.get(k).IsVisible = false;
                                }
                            }
                        }
                }
                // Only the first matching row is handled; copies further down keep their own
                // state.
                break;
            }
        }
    }


    /**
     * Checks every Header_Level 7 row in both lists in order and builds one QuestionAnswerDetails
     * per answered row; other rows are neither checked nor sent. The first blank row empties the
     * list, names its question in a snackbar and stops, so callers test for an empty list.
     */
    private void createQuestionAnswerDetailsList() {
        // Read again from the activity here, shadowing the field; it supplies only the
        // User_Schedule_Id on each answer.
        UserScheduleCache userSchedule = ((MainActivity) getActivity()).getUserScheduleObj();
        questionAnswerDetailsList = new ArrayList<>();

        // Non-shutdown rows are checked first, so a blank there is reported before any shutdown
        // blank.
        for (int i = 0; i < QuestionDetailList.size(); i++) {
            boolean isComplete = false;
            if (QuestionDetailList.get(i).Header_Level == 7) {
                // hidden child questions need no answer
                if (QuestionDetailList.get(i).Is_Child && (!QuestionDetailList.get(i).Is_Child || !QuestionDetailList.get(i).IsVisible)) {
                    isComplete = true;
                } else if (QuestionDetailList.get(i).Answer_Type == 11) {
                    for (int j = 0; j < QuestionDetailList.get(i).AnswerDetails.size(); j++)
                        if (QuestionDetailList.get(i).AnswerDetails.get(j).IsSelected) {
                            // The first two ids are sent as 0; group and region come from the
                            // tower, the text and remaining count from the row.
                            questionAnswerDetailsList.add(new QuestionAnswerDetails(0l, 0L,
                                    QuestionDetailList.get(i).AnswerDetails.get(j).Answer_Id, userSchedule.User_Schedule_Id,
                                    QuestionDetailList.get(i).Question_Id, QuestionDetailList.get(i).Answer,
                                    QuestionDetailList.get(i).Remaining_Count, QuestionDetailList.get(i).Defect_Id,
                                    QuestionDetailList.get(i).AnswerDetails.get(j).Defect_Ans_Id, towerObj.Group_Id, towerObj.Region_Id));
                            isComplete = true;
                            break;
                        }
                } else if ((QuestionDetailList.get(i).Answer_Type == 10)) {
                    // A text row counts when its text is not empty; the answer id and
                    // Defect_Ans_Id are sent as 0.
                    if (QuestionDetailList.get(i).Answer != null && !QuestionDetailList.get(i).Answer.isEmpty()) {
                        questionAnswerDetailsList.add(new QuestionAnswerDetails(0l, 0L, 0L,
                                userSchedule.User_Schedule_Id, QuestionDetailList.get(i).Question_Id, QuestionDetailList.get(i).Answer,
                                QuestionDetailList.get(i).Remaining_Count, QuestionDetailList.get(i).Defect_Id, 0L, towerObj.Group_Id, towerObj.Region_Id));

                        isComplete = true;
                    } else {
                        // Blank text passes only for these exact question texts, trailing space
                        // included; a blank remarks row adds nothing to the list.
                        if (QuestionDetailList.get(i).Question.equals("Remarks") ||
                                QuestionDetailList.get(i).Question.equals("Remark") ||
                                QuestionDetailList.get(i).Question.equals("Remark ") ||
                                QuestionDetailList.get(i).Question.equals("If any") ||
                                QuestionDetailList.get(i).Question.equals("If any "))
                            isComplete = true;
                    }

                }
                // Resetting to an empty list, not just returning, is what tells saveFormDetails to
                // stop.
                if (!isComplete) {
                    questionAnswerDetailsList = new ArrayList<>();
                    String questionName = QuestionDetailList.get(i).Question;
                    ((MainActivity) getActivity()).showSnackBar(" \"" + questionName + "\"  in NON-SHUTDOWN has left blank. Please Answer the Question");
                    return;
                }
            }
        }

        // Here every Answer_Type other than 11 is checked as text.
        if (ShutDownQuestionDetailList != null && ShutDownQuestionDetailList.size() >= 1)
            for (int i = 0; i < ShutDownQuestionDetailList.size(); i++) {
                boolean isComplete = false;
                if (ShutDownQuestionDetailList.get(i).Header_Level == 7) {
                    if (ShutDownQuestionDetailList.get(i).Is_Child && (!ShutDownQuestionDetailList.get(i).Is_Child || !ShutDownQuestionDetailList.get(i).IsVisible)) {
                        isComplete = true;
                    } else if (ShutDownQuestionDetailList.get(i).Answer_Type == 11) {
                        for (int j = 0; j < ShutDownQuestionDetailList.get(i).AnswerDetails.size(); j++)
                            if (ShutDownQuestionDetailList.get(i).AnswerDetails.get(j).IsSelected) {
                                questionAnswerDetailsList.add(new QuestionAnswerDetails(0l, 0L,
                                        ShutDownQuestionDetailList.get(i).AnswerDetails.get(j).Answer_Id, userSchedule.User_Schedule_Id,
                                        ShutDownQuestionDetailList.get(i).Question_Id, ShutDownQuestionDetailList.get(i).Answer,
                                        ShutDownQuestionDetailList.get(i).Remaining_Count, ShutDownQuestionDetailList.get(i).Defect_Id,
                                        ShutDownQuestionDetailList.get(i).AnswerDetails.get(j).Defect_Ans_Id, towerObj.Group_Id, towerObj.Region_Id));
                                isComplete = true;
                                break;
                            }
                    } else {
                        if (ShutDownQuestionDetailList.get(i).Answer != null && !ShutDownQuestionDetailList.get(i).Answer.isEmpty()) {
                            questionAnswerDetailsList.add(new QuestionAnswerDetails(0l, 0L, 0L,
                                    userSchedule.User_Schedule_Id
                                    , ShutDownQuestionDetailList.get(i).Question_Id, ShutDownQuestionDetailList.get(i).Answer, ShutDownQuestionDetailList.get(i).Remaining_Count
                                    , ShutDownQuestionDetailList.get(i).Defect_Id, 0L, towerObj.Group_Id,
                                    towerObj.Region_Id));

                            isComplete = true;
                        } else {
                            if (ShutDownQuestionDetailList.get(i).Question.equals("Remarks") || ShutDownQuestionDetailList.get(i).Question.equals("Remark") ||
                                    ShutDownQuestionDetailList.get(i).Question.equals("Remark ") ||
                                    ShutDownQuestionDetailList.get(i).Question.equals("If any") ||
                                    ShutDownQuestionDetailList.get(i).Question.equals("If any "))
                                isComplete = true;
                        }

                    }
                    // With shutdown marked not required, blank shutdown rows are let through while
                    // answered ones are still sent.
                    if (!ifShutdownNotRequired) {
                        if (!isComplete) {
                            questionAnswerDetailsList = new ArrayList<>();
                            String questionName = ShutDownQuestionDetailList.get(i).Question;
                            ((MainActivity) getActivity()).showSnackBar(" \"" + questionName + "\"  in SHUTDOWN has left blank. Please Answer the Question");
                            return;
                        }
                    }
                }


            }

    }


    /**
     * Called from the confirm dialog. An inactive tower needs a reason first; then the rows are
     * checked, and only a non-empty answer list lets the schedule be filled and stored. A list
     * that is empty because no Header_Level 7 row holds an answer also stops here without a
     * message.
     */
    public void saveFormDetails() {
        if ((!towerObj.IsActive)) {

            // The reason is written to the schedule before the empty check and later copied to the
            // other schedules.
            userSchedule.ReasonForTowerNotBeingActive = towerInactiveReason.getText().toString();
            if (userSchedule.ReasonForTowerNotBeingActive.isEmpty()) {
                ((MainActivity) getActivity()).showSnackBar("Please enter the reason for tower not being active.");
                return;
            }
        }


        createQuestionAnswerDetailsList();
        if (questionAnswerDetailsList.size() < 1)
            return;

        // Read on every submit, so the copies below go to the current set of entries.
        userScheduleForOtherUser = ((MainActivity) getActivity()).getUserScheduleCacheForOtherUser();
        CurrentLocation currentLocation = ((MainActivity) getActivity()).userBusiness.getCurrentLocationFromDb();
        userSchedule.QuestionAnswerDetail = questionAnswerDetailsList;
        userSchedule.TowerImageDetail = imageArray;
        if (imageArray != null && imageArray.size() > 0)
            userSchedule.HasImage = true;
        else
            userSchedule.HasImage = false;
        userSchedule.Inspection_Date = new Date();

        // Without a stored location, longitude, latitude and DistanceFromTower keep whatever the
        // schedule already held.
        if (currentLocation != null) {
            userSchedule.User_Longitude = currentLocation.Longitude;
            userSchedule.User_Latitude = currentLocation.Lattitude;

            Location userloc = new Location("");
            userloc.setLatitude(currentLocation.Lattitude);
            userloc.setLongitude(currentLocation.Longitude);

            Location towerLoc = new Location("");
            towerLoc.setLatitude(towerObj.Tower_Latitude);
            towerLoc.setLongitude(towerObj.Tower_Longitude);

            // Straight-line distance in meters between the stored user position and the tower
            // coordinates.
            userSchedule.DistanceFromTower = userloc.distanceTo(towerLoc);
        }

        userSchedule.Group_Id = towerObj.Group_Id;
        userSchedule.Office_Id = towerObj.Maintenance_Office_Id;
        userSchedule.Tower_Id = towerObj.Tower_Id;
        // mark the report as submitted but not yet saved
        userSchedule.TowerStatusSubmitStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
        userSchedule.EndTimeInspection = new Date();

        // StartTimeInspection must already be set on the schedule. Only the minutes past whole
        // hours are kept: 75 minutes, 4,500,000 ms, is stored as 15.
        long diff = userSchedule.EndTimeInspection.getTime() - userSchedule.StartTimeInspection.getTime();
        long diffMinutes = diff / (60 * 1000) % 60;
        userSchedule.TimeSpentAtTower = diffMinutes;
        userSchedule.setIsFingerPrintFailed(fingerprintAuthenticationStatus);

        // Each further schedule receives the same answer list and image list objects, with the
        // same status, date, location and timing; Audio_Url is copied only when this schedule has
        // one.
        for (int i = 0; i < userScheduleForOtherUser.size(); i++) {
            userScheduleForOtherUser.get(i).QuestionAnswerDetail = userSchedule.QuestionAnswerDetail;
            userScheduleForOtherUser.get(i).TowerImageDetail = userSchedule.TowerImageDetail;
            userScheduleForOtherUser.get(i).TowerStatusSubmitStatus = userSchedule.TowerStatusSubmitStatus;
            userScheduleForOtherUser.get(i).Inspection_Date = userSchedule.Inspection_Date;
            userScheduleForOtherUser.get(i).User_Longitude = userSchedule.User_Longitude;
            userScheduleForOtherUser.get(i).User_Latitude = userSchedule.User_Latitude;
            userScheduleForOtherUser.get(i).TimeSpentAtTower = userSchedule.TimeSpentAtTower;
            userScheduleForOtherUser.get(i).DistanceFromTower = userSchedule.DistanceFromTower;
            userScheduleForOtherUser.get(i).TowerImageDetail = userSchedule.TowerImageDetail;
            if (userSchedule.TowerImageDetail != null && userSchedule.TowerImageDetail.size() > 0)
                userScheduleForOtherUser.get(i).HasImage = true;
            else
                userScheduleForOtherUser.get(i).HasImage = false;
            if (userSchedule.Audio_Url != null)
                userScheduleForOtherUser.get(i).Audio_Url = userSchedule.Audio_Url;
            userScheduleForOtherUser.get(i).setIsFingerPrintFailed(fingerprintAuthenticationStatus);
            userScheduleForOtherUser.get(i).ReasonForTowerNotBeingActive = userSchedule.ReasonForTowerNotBeingActive;
        }


        // The field is passed, so the schedule stored is the one filled above.
        sendFormDetails(userSchedule);


    }


    /**
     * Stores the main schedule, then every further one, and on success shows a non-cancelable
     * dialog whose OK returns to the tower list. Any exception along the way, including one after
     * some schedules were stored, ends with a snackbar and no navigation.
     */
    private void sendFormDetails(UserScheduleCache userSchedule) {
        try {
            ((MainActivity) getActivity()).towerBusiness.addUserScheduleReportToDb(userSchedule);

            for (int i = 0; i < userScheduleForOtherUser.size(); i++) {
                ((MainActivity) getActivity()).towerBusiness.addUserScheduleReportToDb(userScheduleForOtherUser.get(i));
            }

            AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());

            builder2.setTitle("Successfully Submitted.");
            builder2.setCancelable(false);
            builder2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The inspection of the tapped tower ends: location fixes mark near towers again.
                    WorkerUIStatus.WorkerUIStatusFlag = false;
                    fragment = new TowerListTabFragment();
                    fragmentTag = "TowerListFragment";
                    Bundle towerListBundle = new Bundle();
                    fragment.setArguments(towerListBundle);
                    // call tower fragment screen
                    if (fragment != null) {
                        FragmentManager fragmentManager = getFragmentManager();
                        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(fragmentTag).commit();
                    }
                }
            });

            AlertDialog alert11 = builder2.create();
            alert11.show();
        } catch (Exception e) {
            ((MainActivity) getActivity()).showSnackBar("No Data Available");
        }
    }


    /**
     * First link of the load chain: stored tower configurations, or the server when none are
     * stored.
     */
    private void GetTowerConfiguration() {
        towerConfigurations = towerBusiness.getTowerConfiguration();
        if (towerConfigurations.size() != 0) {
            GetLineDetails();
        } else {
            // get all tower configuration
            getAllTowerConfiguration();
        }

    }

    /**
     * Fetches configurations from the server behind a blocking progress dialog. Success moves on
     * to line details without keeping the returned list here; every failure and a missing network
     * end the chain with a message, leaving the form without questions.
     */
    public void getAllTowerConfiguration() {
        showProgressDialog();
        CallbackForAPI calback = new CallbackForAPI<List<TowerConfiguration>>() {
            @Override
            public void callOnSuccess(List<TowerConfiguration> posts) {

                // hide, not dismiss, keeps the one dialog for the next step of the chain.
                pDialog.hide();
                GetLineDetails();
            }

            @Override
            public void callOnFailure(int error_code, String errormsg) {
                pDialog.hide();
                // 401 gets a re-login message; any other code shows the code and the server's
                // message.
                if (error_code == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + error_code + "Error Msg : " + errormsg);
                }
            }

            // 404 and a request that never reached the server.
            @Override
            public void callOnFailure() {
                pDialog.hide();
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }
        };
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity) getActivity()).towerBusiness.getAllTowerConfigurationAPI(calback);
        } else {
            pDialog.hide();
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
        }
    }


    /**
     * Second link: stored line details, or the server when none are stored; either way the
     * questions load next.
     */
    private void GetLineDetails() {
        LineDetails = towerBusiness.getLineDetailsFromDb();
        if (LineDetails.size() != 0) {
            GetQuestionFromLocalDb();
        } else {
            // get all line details
            getAllLineDetails();
        }

    }

    /**
     * Same flow as the configuration fetch; success moves on to the questions.
     */
    public void getAllLineDetails() {
        showProgressDialog();
        CallbackForAPI calback = new CallbackForAPI<List<LineDetails>>() {
            @Override
            public void callOnSuccess(List<LineDetails> posts) {

                pDialog.hide();
                GetQuestionFromLocalDb();
            }

            @Override
            public void callOnFailure(int error_code, String errormsg) {
                pDialog.hide();
                if (error_code == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + error_code + "Error Msg : " + errormsg);
                }
            }

            // 404 and a request that never reached the server.
            @Override
            public void callOnFailure() {
                pDialog.hide();
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }
        };
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity) getActivity()).towerBusiness.getListOfLinesAPI(calback);
        } else {
            pDialog.hide();
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
        }
    }


    /**
     * Last link: reads questions from the local database and renders the non-shutdown list. Types
     * other than 1 and 2 get one list and no list buttons; only type 1 keeps the
     * shutdown-not-required box. An empty main list triggers one server fetch, which re-enters
     * this method.
     */
    private void GetQuestionFromLocalDb() {

        if (userSchedule.Tower_Inspection_Type != 1) {
            shutDownNotRequiredLayout.setVisibility(View.GONE);
        }

        if (userSchedule.Tower_Inspection_Type != 1 && userSchedule.Tower_Inspection_Type != 2) {
            nonShutDownBtn.setVisibility(View.GONE);
            shutDownBtn.setVisibility(View.GONE);

            QuestionDetailList = ((MainActivity) getActivity()).towerBusiness.getQuestionDetailsByInspectionTypeFromDb(userSchedule.Tower_Inspection_Type);

            if (QuestionDetailList != null && QuestionDetailList.size() >= 1) {
                // Renders through the non-shutdown button's handler, which also sets the button
                // colours.
                nonShutDownBtnClick();
            } else if (!fetchingQuestionDetail) {
                GetQuestionList();
            }
        } else {
            QuestionDetailList = ((MainActivity) getActivity()).towerBusiness.getListQuestionDetailsNonShutdownFromDb();
            // Only the main list decides: an empty shutdown list still lets the form render.
            ShutDownQuestionDetailList = ((MainActivity) getActivity()).towerBusiness.getListQuestionDetailsByConfigurationFromDb(towerObj.Tower_Configuration_Id, towerObj.Tower_Id);
            if (QuestionDetailList != null && QuestionDetailList.size() >= 1) {
                nonShutDownBtnClick();
            } else if (!fetchingQuestionDetail) {
                GetQuestionList();
            }
        }


    }

    private void getLastsubmittedAnswers() {
        form_progress.setVisibility(View.VISIBLE);
        if (pDialog == null) {
            showProgressDialog();
        } else if (pDialog != null && !pDialog.isShowing()) {
            showProgressDialog();
        }
        CallbackForAPI calback = new CallbackForAPI<List<QuestionAnswerDetails>>() {
            @Override
            public void callOnSuccess(List<QuestionAnswerDetails> questionAnswerDetails) {
                pDialog.hide();
                form_progress.setVisibility(View.GONE);
                if (questionAnswerDetails != null && questionAnswerDetails.size() > 0)
                    questionAnswerDetailsListPreRender = questionAnswerDetails;
                else
                    questionAnswerDetailsListPreRender = ((MainActivity) getActivity()).towerBusiness.getQuestionAnswerDetailsForPreRender(towerObj.Tower_Id, userSchedule.Tower_Inspection_Type);

                if (userSchedule.Tower_Inspection_Type != 1 && userSchedule.Tower_Inspection_Type != 2) {
                    setQuestionAnswerDetail(QuestionDetailList);
                    AttachQuestionAnswerDetailsWithQuestions(QuestionDetailList);
                } else {
                    setQuestionAnswerDetail(QuestionDetailList);
                    setQuestionAnswerDetail(ShutDownQuestionDetailList);
                    AttachQuestionAnswerDetailsWithQuestions(QuestionDetailList);
                    AttachQuestionAnswerDetailsWithQuestions(ShutDownQuestionDetailList);
                }

                nonShutDownBtnClick();

            }

            @Override
            public void callOnFailure(int ecode, String edata) {
                pDialog.hide();
                form_progress.setVisibility(View.GONE);
                questionAnswerDetailsListPreRender = ((MainActivity) getActivity()).towerBusiness.getQuestionAnswerDetailsForPreRender(towerObj.Tower_Id, userSchedule.Tower_Inspection_Type);
                if (userSchedule.Tower_Inspection_Type != 1 && userSchedule.Tower_Inspection_Type != 2) {
                    setQuestionAnswerDetail(QuestionDetailList);
                    AttachQuestionAnswerDetailsWithQuestions(QuestionDetailList);
                } else {
                    setQuestionAnswerDetail(QuestionDetailList);
                    setQuestionAnswerDetail(ShutDownQuestionDetailList);
                    AttachQuestionAnswerDetailsWithQuestions(QuestionDetailList);
                    AttachQuestionAnswerDetailsWithQuestions(ShutDownQuestionDetailList);
                }
                nonShutDownBtnClick();
                if (ecode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                } else
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + ecode + "Error Msg : " + edata);
            }
        };

        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity) getActivity()).towerBusiness.getAllQuestionWithAnswerLastSubmission(calback, towerObj.Tower_Id, userSchedule.Tower_Inspection_Type);
        } else {
            questionAnswerDetailsListPreRender = ((MainActivity) getActivity()).towerBusiness.getQuestionAnswerDetailsForPreRender(towerObj.Tower_Id, userSchedule.Tower_Inspection_Type);
            pDialog.hide();
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
            if (userSchedule.Tower_Inspection_Type != 1 && userSchedule.Tower_Inspection_Type != 2) {
                setQuestionAnswerDetail(QuestionDetailList);
                AttachQuestionAnswerDetailsWithQuestions(QuestionDetailList);
            } else {
                setQuestionAnswerDetail(QuestionDetailList);
                setQuestionAnswerDetail(ShutDownQuestionDetailList);
                AttachQuestionAnswerDetailsWithQuestions(QuestionDetailList);
                AttachQuestionAnswerDetailsWithQuestions(ShutDownQuestionDetailList);
            }
        }

    }


    /**
     * Gives each row every stored answer with its Question_Id, more than one when a question was
     * answered repeatedly. Skipped entirely when either list is empty; a row whose lookup throws
     * keeps its earlier value.
     */
    private void setQuestionAnswerDetail(List<QuestionDetails> questionDetailList) {
        if (questionDetailList != null && questionDetailList.size() > 0 && questionAnswerDetailsListPreRender != null && questionAnswerDetailsListPreRender.size() > 0) {

            for (int i = 0; i < questionDetailList.size(); i++) {
                try {
                    questionDetailList.get(i).QuestionAnswerDetails = Coollection.from(questionAnswerDetailsListPreRender).where("Question_Id", Coollection.eq(new Long(questionDetailList.get(i).Question_Id))).all();
                } catch (Exception e) {

                }
            }
        }
    }

    private void getQuestionOffline() {
        if (pDialog == null) {
            showProgressDialog();
        } else if (pDialog != null && !pDialog.isShowing()) {
            showProgressDialog();
        }
        {
            questionAnswerDetailsListPreRender = ((MainActivity) getActivity()).towerBusiness.getQuestionAnswerDetailsForPreRender(towerObj.Tower_Id, userSchedule.Tower_Inspection_Type);
            pDialog.hide();
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
            if (userSchedule.Tower_Inspection_Type != 1 && userSchedule.Tower_Inspection_Type != 2) {
                setQuestionAnswerDetail(QuestionDetailList);
                AttachQuestionAnswerDetailsWithQuestions(QuestionDetailList);
            } else {
                setQuestionAnswerDetail(QuestionDetailList);
                setQuestionAnswerDetail(ShutDownQuestionDetailList);
                AttachQuestionAnswerDetailsWithQuestions(QuestionDetailList);
                AttachQuestionAnswerDetailsWithQuestions(ShutDownQuestionDetailList);
            }
        }
    }


    /**
     * Fetches all questions for the tower from the server. The flag is cleared first and set on
     * success, so the local reload that follows cannot fetch a second time. Without network the
     * no-network messages show and the submit button is hidden, so nothing can be sent.
     */
    private void GetQuestionList() {
        form_progress.setVisibility(View.VISIBLE);
        fetchingQuestionDetail = false;
        if (pDialog == null) {
            showProgressDialog();
        } else if (pDialog != null && !pDialog.isShowing()) {
            showProgressDialog();
        }
        {
            CallbackForAPI calback = new CallbackForAPI<List<QuestionDetails>>() {
                @Override
                public void callOnSuccess(List<QuestionDetails> questionDetails) {
                    pDialog.hide();
                    form_progress.setVisibility(View.GONE);
                    fetchingQuestionDetail = true;
                    QuestionDetailList = questionDetails;

                    // Re-entering the method reloads the lists from the local database, replacing
                    // the list just assigned; the flag keeps it from asking the server again.
                    GetQuestionFromLocalDb();
                }

                @Override
                public void callOnFailure(int ecode, String edata) {
                    pDialog.hide();
                    form_progress.setVisibility(View.GONE);
                    if (ecode == 401) {
                        ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                    } else
                        ((MainActivity) getActivity()).showSnackBar("Error Code :" + ecode + "Error Msg : " + edata);
                }

                // 404 and a request that never reached the server.
                @Override
                public void callOnFailure() {
                    pDialog.hide();
                    form_progress.setVisibility(View.GONE);
                    ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
                }
            };
            if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
                ((MainActivity) getActivity()).towerBusiness.getAllQuestionsAPI(calback, towerObj.Tower_Id);
            } else {
                pDialog.hide();
                form_progress.setVisibility(View.GONE);
                NoNetMsg1.setVisibility(View.VISIBLE);
                NoNetMsg2.setVisibility(View.VISIBLE);
                submitFormBtn.setVisibility(View.GONE);
                ((MainActivity) getActivity()).showSnackBar("No network connection.");
            }
        }
    }


    /**
     * For Header_Level 7 rows, sets Answer from the first stored answer: a choice row takes the
     * text of the AnswerDetails whose Answer_Id equals the stored one (stored id 42 picks the
     * option with id 42; no match leaves Answer as is), other rows take the stored text itself.
     */
    private void createDataForViewAnswerDialog(List<QuestionDetails> QuestionDetailListRef) {
        for (int i = 0; i < QuestionDetailListRef.size(); i++) {
            if (QuestionDetailListRef.get(i).Header_Level == 7) {
                if (QuestionDetailListRef.get(i).Answer_Type == 11) {
                    if (QuestionDetailListRef.get(i).QuestionAnswerDetails != null && QuestionDetailListRef.get(i).QuestionAnswerDetails.size() > 0) {
                        long answerId = QuestionDetailListRef.get(i).QuestionAnswerDetails.get(0).Answer_Id;
                        for (int j = 0; j < QuestionDetailListRef.get(i).AnswerDetails.size(); j++) {
                            if (QuestionDetailListRef.get(i).AnswerDetails.get(j).Answer_Id == answerId) {
                                QuestionDetailListRef.get(i).Answer = QuestionDetailListRef.get(i).AnswerDetails.get(j).Answer_Text;
                                break;
                            }
                        }
                    }
                } else {
                    if (QuestionDetailListRef.get(i).QuestionAnswerDetails != null && QuestionDetailListRef.get(i).QuestionAnswerDetails.size() > 0)
                        QuestionDetailListRef.get(i).Answer = QuestionDetailListRef.get(i).QuestionAnswerDetails.get(0).Answer_Text;
                }
            }

            // A row joins the main dialog list when Type_Of_Question is 1 or its inspection type
            // is not 1, and the shutdown dialog list when it matches the tower's configuration
            // with inspection type 1; one row can join both.
            if (QuestionDetailListRef.get(i).Type_Of_Question == 1 || QuestionDetailListRef.get(i).Tower_Inspection_Type != 1) {
                QuestionDetailListDialog.add(QuestionDetailListRef.get(i));
            }
            if (QuestionDetailListRef.get(i).Tower_Configuration_Id == towerObj.Tower_Configuration_Id
                    && QuestionDetailListRef.get(i).Tower_Inspection_Type == 1) {

                ShutDownQuestionDetailListDialog.add(QuestionDetailListRef.get(i));
            }
        }

        Collections.sort(QuestionDetailListDialog, new QuestionDetailSeqNoComparator());

        // The shutdown dialog list is sorted only when it has rows.
        if (ShutDownQuestionDetailListDialog != null && ShutDownQuestionDetailListDialog.size() > 0) {
            Collections.sort(ShutDownQuestionDetailListDialog, new QuestionDetailSeqNoComparator());
        }


    }


    /**
     * Replays stored answers into the rows. Choice rows select their first stored answer; other
     * rows take the first stored text, and every further stored answer becomes a copy. Example:
     * three stored texts a, b, c leave the row with a, add copies holding b and c, and the list
     * grows by two.
     */
    private void AttachQuestionAnswerDetailsWithQuestions(List<QuestionDetails> QuestionDetailListRef) {
        try {
            // Copies are collected apart and added after the loop, so the loop neither visits them
            // nor has its indexes shifted.
            List<QuestionDetails> newQuestions = new ArrayList<QuestionDetails>();
            for (int i = 0; i < QuestionDetailListRef.size(); i++) {
                if (QuestionDetailListRef.get(i).Header_Level == 7) {

                    if (QuestionDetailListRef.get(i).Answer_Type == 11) {

                        if (QuestionDetailListRef.get(i).QuestionAnswerDetails != null && QuestionDetailListRef.get(i).QuestionAnswerDetails.size() > 0) {
                            long answerId = QuestionDetailListRef.get(i).QuestionAnswerDetails.get(0).Answer_Id;
                            // Replaying the selection also shows or hides the row's children, as a
                            // live click would.
                            callOnRadioButtonClickList(QuestionDetailListRef, i, QuestionDetailListRef.get(i).Question_Id, answerId);
                        }
                    } else {
                        if (QuestionDetailListRef.get(i).QuestionAnswerDetails != null && QuestionDetailListRef.get(i).QuestionAnswerDetails.size() > 0) {
                            // every answer after the first one becomes a copied question
                            if (QuestionDetailListRef.get(i).QuestionAnswerDetails.size() > 1)
                                for (int j = 1; j < QuestionDetailListRef.get(i).QuestionAnswerDetails.size(); j++) {

                                    QuestionDetails questionDetailsVar = callOnAddBtnClickListForLastSubmission(QuestionDetailListRef, QuestionDetailListRef.get(i).Question_Id, QuestionDetailListRef.get(i).QuestionAnswerDetails.get(j));
                                    questionDetailsVar.Answer = QuestionDetailListRef.get(i).QuestionAnswerDetails.get(j).Answer_Text;
                                    newQuestions.add(questionDetailsVar);
                                }


                            // The row itself keeps the first stored text.
                            QuestionDetailListRef.get(i).Answer = QuestionDetailListRef.get(i).QuestionAnswerDetails.get(0).Answer_Text;
                        }


                    }
                }
            }

            if (newQuestions.size() > 0)
                QuestionDetailListRef.addAll(newQuestions);
            // Sorted with QuestionDetailSeqNoComparator so the copies leave the end of the list;
            // an exception leaves whatever was done up to that point.
            Collections.sort(QuestionDetailListRef, new QuestionDetailSeqNoComparator());
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    public void showProgressDialog() {

        // One dialog serves every load of the form and is dismissed in onDestroy.
        if (pDialog == null) pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Yes runs saveFormDetails, which may still stop on a blank row or a missing reason after the
     * dialog closes.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setTitle("Do you really want to submit the form for Tower No." + towerObj.Tower_No + " ?");
        builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveFormDetails();
            }
        });

        builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Each tap asks for at most one missing permission, camera first, then storage, and returns;
     * the user taps again once it is granted. With both granted and a camera app present, a target
     * directory is made and a photo is taken unless five are already attached.
     */
    @OnClick(R.id.addPhotoButton)
    public void addPhotoBtnClick(View v) {

        if (!isCameraAllowed()) {
            requestCameraPermission();
        } else {
            if (!isWriteStorageAllowed()) {
                requestStoragePermission();
            } else {
                if (IsThereAnAppToTakePictures()) {
                    imagepath = ((MainActivity) getActivity()).towerBusiness.CreateDirectoryForSendPictures(1);
                }
                // imageArray stays null until the first confirmed photo, so the five-image check
                // only applies once a list exists; a null directory means no picture is taken.
                if (imagepath != null && imageArray != null) {
                    if (imageArray.size() < 5)
                        TakeAPicture();
                    else
                        ((MainActivity) getActivity()).showSnackBar("You can upload only five image.");

                } else if (imagepath != null) {
                    TakeAPicture();
                }
            }
        }


    }

    /**
     * True when at least one activity can handle the image capture intent.
     */
    public boolean IsThereAnAppToTakePictures() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> availableapps = getActivity().getPackageManager().queryIntentActivities(intent,
                0);
        return availableapps != null && availableapps.size() > 0;
    }

    /**
     * The camera writes the full-size picture to the public Pictures directory under the current
     * milliseconds; onActivityResult reads it back and writes a smaller copy into the report
     * directory.
     */
    private void TakeAPicture() {
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String mImageName = System.currentTimeMillis() + ".jpg";

        photofile = new File(root, mImageName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photofile));
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with TAKENPHOTO as its request code.
        startActivityForResult(intent, TAKENPHOTO);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);

        // Results other than OK, or with another request code, are ignored, so a cancelled capture
        // adds nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TAKENPHOTO) {
                try {
                    Bitmap bitmap;
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

                    // decodeFile returns null for a file it cannot decode; the compress call below
                    // then throws, and the inner catch ends the handling.
                    bitmap = BitmapFactory.decodeFile(photofile.getPath(), bitmapOptions);

                    millis = Calendar.getInstance().getTimeInMillis();
                    // A new name from the current time, separate from the camera file's name.
                    fotoname = "photo-" + millis + ".jpg";

                    File file = new File(imagepath, fotoname);

                    if (file.exists()) {
                        file.delete();
                    }
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // Re-encoded at JPEG quality 20 (range 0 to 100) into the report image
                        // directory as photo-<millis>.jpg.
                        // A copy that could not be written is no picture either.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 20, out))
                            return;

                        out.flush();
                        out.close();
                    } catch (Exception e) {
                        // No picture to comment on or to add to the report.
                        return;
                    }


                } catch (NullPointerException e) {
                    // photofile is a plain field, so an instance that did not start the capture
                    // has it null and the result is dropped here.
                    return;
                }


                // Path previewed in the comment dialog; the saved item rebuilds the same path when
                // the user confirms.
                String imagePath = imagepath + "/" + fotoname;

                FragmentManager fm = getFragmentManager();
                // The dialog cannot be cancelled, and the image is added on every callback; the
                // add flag is not read, and an empty comment marks the image as having none.
                CommentImageDialog commentImageDialog = new CommentImageDialog(new CommentImageDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String comment, boolean add) {
                        TowerImage item = new TowerImage();
                        item.Image_Url = imagepath + "/" + fotoname;
                        item.Image_Description = comment;
                        if (comment.isEmpty()) {
                            item.hasComment = false;
                        } else {
                            item.hasComment = true;
                        }


                        // The first image creates the list and its adapter; later images are
                        // appended and the adapter notified.
                        if (imageAdapter == null) {
                            imageArray = new ArrayList<>();
                            imageArray.add(item);
                            setRecyclerView();
                        } else {
                            imageArray.add(item);
                            imageAdapter.notifyDataSetChanged();
                        }

                    }
                }, imagePath, "", false);
                commentImageDialog.setCancelable(false);
                commentImageDialog.show(fm, "commentImageDialog");

            }
        }
    }


    /**
     * Shows the images in a horizontal list; the adapter's click removes the image at that
     * position from imageArray, which drops it from the report.
     */
    public void setRecyclerView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new TowerStatusImageAdapter(new TowerStatusImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean add, int pos) {

                // pos indexes imageArray directly, so the adapter's positions must match that
                // list.
                imageArray.remove(pos);
                imageAdapter.notifyDataSetChanged();


            }
        }, getActivity(), imageArray);
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }


    /**
     * Needs storage permission, otherwise it only asks for it and the hold records nothing. The
     * file is named from the current milliseconds inside the directory the business layer creates,
     * and a timer updates the on-screen time every second from the first second on.
     */
    private void startrecord() {
        if (!isWriteStorageAllowed()) {
            requestStoragePermission();
        } else {

            audioPath = ((MainActivity) getActivity()).towerBusiness.CreateDirectoryForSendPictures(2);

            if (audioPath != null) {
                millis = Calendar.getInstance().getTimeInMillis();
                audioPlayerName = audioPath + "/" + millis + "audio.mp3";
                startTime = SystemClock.uptimeMillis();
                // A new Timer for each hold; stoprecord cancels the current one.
                timer = new Timer();
                MyTimerTask myTimerTask = new MyTimerTask();
                timer.schedule(myTimerTask, 1000, 1000);
                recorder = new MediaRecorder();

                // MediaRecorder needs the source, then the output format, then encoder and file,
                // then prepare before start; another order throws IllegalStateException. Sampling
                // is 44,100 Hz at 96,000 bit/s.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC_ELD);
                recorder.setAudioSamplingRate(44100);
                recorder.setAudioEncodingBitRate(96000);
                recorder.setOutputFile(audioPlayerName);
                try {
                    recorder.prepare();
                    recorder.start();
                } catch (IOException e) {
                    // A failed prepare or start is only printed; the timer keeps counting and the
                    // vibration still follows.
                    e.printStackTrace();
                }

                vibrate();
            }
        }
    }


    /**
     * send true keeps the file: the recorder is released and its path set as the schedule's
     * Audio_Url. send false releases it, deletes the file and resets the time text. Either way the
     * phone vibrates unless the time text still reads 00:00, as after a drop or before the first
     * tick.
     */
    private void stoprecord(boolean send) {

        if (send) {
            if (timer != null) {
                timer.cancel();
                if (recorder != null) {

                    recorder.release();
                    if (userSchedule != null)
                        userSchedule.setAudio_Url(audioPlayerName);
                }
            }
        } else {
            if (timer != null) {
                timer.cancel();
                if (recorder != null) {
                    recorder.release();
                    // The release that follows the slide must not keep the deleted file.
                    recorder = null;
                    new File(audioPlayerName).delete();
                    recordTimeText.setText("00:00");
                }
            }
        }
        if (recordTimeText.getText().toString().equals("00:00")) {
            return;
        }
        vibrate();

    }

    /**
     * Runs on the Timer's own thread and posts the formatted time to the UI thread, because views
     * may only be changed there.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            // Minutes and seconds within the hour: 125,000 ms gives 2 minutes and 125 - 120 = 5
            // seconds, shown as 02:05; whole hours are dropped.
            final String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(updatedTime)
                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(updatedTime)),
                    TimeUnit.MILLISECONDS.toSeconds(updatedTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(updatedTime)));
            long secs = TimeUnit.MILLISECONDS.toSeconds(updatedTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(updatedTime));
            System.out.println(secs + " hms " + hms);

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The text view is checked and any exception swallowed, since the tick may
                        // arrive after the view is gone.
                        if (recordTimeText != null) {
                            recordTimeText.setText(hms);
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    /**
     * A 150 ms buzz; any failure, such as no attached activity, is printed and ignored.
     */
    private void vibrate() {
        try {

            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(150);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds up without any density scaling, so dp(30) is 30 pixels on every screen.
     */
    public static int dp(float value) {
        return (int) Math.ceil(1 * value);
    }

    private boolean isCameraAllowed() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isWriteStorageAllowed() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The rationale answer is not used; the request goes through the activity with
     * CAMERA_PERMISSION_CODE.
     */
    private void requestCameraPermission() {

        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA);
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);

    }

    private void requestStoragePermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // the result is only inspected, no action follows
        if (requestCode == STORAGE_PERMISSION_CODE) {

            if (grantResults.length > 0) {
                int result = grantResults[0];
            }
        } else if (requestCode == CAMERA_PERMISSION_CODE && grantResults.length > 0) {
            int result = grantResults[0];
        }

    }


    /**
     * Deletes the app's cache directory and everything in it; any exception, such as from a
     * directory listing that returns null, is swallowed.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first and stops at the first entry that cannot be deleted, returning false and
     * leaving the rest. A path that is neither a directory nor a file returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pDialog != null) pDialog.dismiss();
    }
}
