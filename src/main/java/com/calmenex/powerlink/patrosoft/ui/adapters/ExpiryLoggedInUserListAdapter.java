/*
 * Shows a list of users by name, each in a card with a relogin button, and reports taps back to
 * the screen by list position. The screen supplies the list and a callback. Each bind attaches one
 * click handler to both the card and its button; the handler calls the callback and then redraws
 * every row.
 */
package com.calmenex.powerlink.patrosoft.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;

import java.util.List;

public class ExpiryLoggedInUserListAdapter  extends RecyclerView.Adapter<ExpiryLoggedInUserListAdapter.MyViewHolder> {

    /**
     * The list is kept by reference and not copied, so changes the caller makes to it show after
     * the next redraw.
     */
    List<LoggedInUserList> expiryloggedInUserLists;
    FragmentActivity context;
    ExpiryLoggedInUserListAdapter.OnItemClickListener listener;

    public ExpiryLoggedInUserListAdapter(FragmentActivity context, List <LoggedInUserList> expiryloggedInUserLists, OnItemClickListener listener) {
        this.context = context;
        this.expiryloggedInUserLists=expiryloggedInUserLists;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expiry_loggedin_userlist_layout_cardview, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bind(position,listener);
        // Only the name is set for each row; the layout and the button keep their inflated state.
        holder.employeeNametView.setText(expiryloggedInUserLists.get(position).User_Name);
    }

    @Override
    public int getItemCount() {
        return expiryloggedInUserLists.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The class is not static, so the click handler can call the outer adapter's
     * notifyDataSetChanged.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.employeeNametView)
        TextView employeeNametView;

        @BindView(R.id.reloginButtonView)
        public Button reloginButtonView;

        @BindView(R.id.expiryLoggedInUserLinearLayout)
        LinearLayout expiryLoggedInUserLinearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, final ExpiryLoggedInUserListAdapter.OnItemClickListener listener) {
            // The handler keeps the position passed at bind time, so a row bound at position 2
            // reports 2 until it is bound again.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                    // The redraw runs after the callback, so any list changes the callback made
                    // are shown in every row.
                    notifyDataSetChanged();
                }
            };

           itemView.setOnClickListener(clickListener);
           reloginButtonView.setOnClickListener(clickListener);
        }
    }

}
