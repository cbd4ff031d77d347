/*
 * Lists the active account's broadcast messages from the local database and refreshes them from
 * the server. onCreateView reads the profile id from MainActivity, binds broadcastMessagesList to
 * a two-line ArrayAdapter, shows the stored rows and then starts getNewMessages. That call puts
 * the account's token on the request interceptor and asks the business layer for newer messages.
 * Its success callback reads the database again instead of using the list it receives. Every
 * change to the list goes through showStoredMessages, which keeps the adapter and the empty-text
 * view in step.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.calmenex.powerlink.patrosoft.models.BroadcastMessages;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Broadcast messages of the active account, newest first. The stored ones show at once; then the
 * messages after the highest stored id are fetched, stored by the business layer and the list is
 * read again from the database.
 */
public class NotificationFragment extends Fragment {

    ListView notificationListView;
    TextView noNotificationTextView;
    /**
     * The adapter holds this same list object, so the list is cleared and refilled in place, never
     * replaced.
     */
    List<BroadcastMessages> broadcastMessagesList = new ArrayList<>();
    ArrayAdapter<BroadcastMessages> adapter;
    /**
     * The value getSelectedProfileIdentifier returns; it is used both to read the stored messages
     * and to look up the account's token.
     */
    long userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notification, container, false);
        notificationListView = v.findViewById(R.id.notificationListView);
        noNotificationTextView = v.findViewById(R.id.noNotificationTextView);
        setHasOptionsMenu(true);

        userId = ((MainActivity) getActivity()).getSelectedProfileIdentifier();
        // simple_list_item_2 holds text1 and text2. Passing text1 as the field id lets the base
        // getView fill it from toString() first, and the override then sets both texts.
        adapter = new ArrayAdapter<BroadcastMessages>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, broadcastMessagesList) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // text2 shows sent_time in the device's default date-time format, or stays blank
                // when sent_time is null.
                BroadcastMessages message = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(message.message);
                ((TextView) row.findViewById(android.R.id.text2)).setText(message.sent_time != null ? DateFormat.getDateTimeInstance().format(message.sent_time) : "");
                return row;
            }
        };
        notificationListView.setAdapter(adapter);

        // Stored rows appear before the network call, so the screen is filled while offline or
        // while waiting for the answer.
        showStoredMessages();
        getNewMessages();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.menu_icon);
        ((MainActivity) getActivity()).toolbar.setTag("menu");
        ((MainActivity) getActivity()).getResultDrawer().setSelection(2L, false);
        ((MainActivity) getActivity()).enablenavDrawer();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    private void showStoredMessages() {
        broadcastMessagesList.clear();
        List<BroadcastMessages> stored = ((MainActivity) getActivity()).userBusiness.getAllBroadcastMessageFromDb(userId);
        // A null result from the database counts as no messages, which shows the empty text.
        if (stored != null)
            broadcastMessagesList.addAll(stored);
        adapter.notifyDataSetChanged();
        noNotificationTextView.setVisibility(broadcastMessagesList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void getNewMessages() {
        MainActivity activity = (MainActivity) getActivity();
        if (!activity.isNetworkAvailable(App.getContext())) {
            activity.showSnackBar("No network connection.");
            return;
        }
        // The server answers for the account whose token is on the interceptor.
        LoggedInUserList loggedInUser = activity.userBusiness.getLoggedInUserByIdFromDb(userId);
        // With no logged-in row for this id, the interceptor keeps whatever token it already had.
        if (loggedInUser != null)
            activity.mHeadInterceptor.setInterceptor(loggedInUser.access_token);

        CallbackForAPI<List<BroadcastMessages>> callback = new CallbackForAPI<List<BroadcastMessages>>() {
            @Override
            public void callOnSuccess(List<BroadcastMessages> result) {
                // isAdded() covers an answer that arrives after the fragment has left its
                // activity, when getActivity() would be null.
                if (isAdded())
                    showStoredMessages();
            }

            @Override
            public void callOnFailure() {
                if (isAdded())
                    ((MainActivity) getActivity()).showSnackBar("Something went wrong.");
            }
        };
        activity.userBusiness.getBroadCastMsgAPI(callback, activity.userBusiness.getMaximumIdForBroadcastMessageFromDb());
    }
}
