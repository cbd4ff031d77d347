/*
 * Binds each UserDetailsList to a row showing the user name, the employee code and a tick that is
 * visible when isAddedToMobile is set. A tap and a long tap each pass the row position to their
 * own listener. The adapter never changes the list itself, so after the caller edits an entry it
 * calls dataRefresh to rebind the rows.
 */
package com.calmenex.powerlink.patrosoft.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.UserDetailsList;

import java.util.List;

/**
 * Lists users with a tick on those added to this device (isAddedToMobile). The list is kept by
 * reference: callers flip isAddedToMobile on their own list and call dataRefresh().
 */
public class UserListForOfficeSetUpAdapter extends RecyclerView.Adapter<UserListForOfficeSetUpAdapter.MyViewHolder> {

    FragmentActivity context;
    List<UserDetailsList> userDetailsList;
    OnItemClickListener listener;
    OnItemLongClickListener onItemLongClickListener;

    /**
     * Both listeners must be non-null, because bind's handlers call them without a check on every
     * tap.
     */
    public UserListForOfficeSetUpAdapter(FragmentActivity context, List<UserDetailsList> userDetailsList, OnItemClickListener listener, OnItemLongClickListener onItemLongClickListener, long officeDetailsId) {
        this.context = context;
        this.userDetailsList = userDetailsList;
        this.listener = listener;
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Redraws every row, because the adapter cannot tell which entries the caller changed.
     */
    public void dataRefresh() {
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_list_office_setup_cardview, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bind(position);
        UserDetailsList user = userDetailsList.get(position);
        holder.userNameTxtView.setText(user.User_Name);
        holder.empCodeTxtView.setText(user.Emp_Code);
        // INVISIBLE rather than GONE keeps the tick's space, so the rows line up whether or not
        // the tick shows.
        holder.addedToMobileImgView.setVisibility(user.isAddedToMobile ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return userDetailsList == null ? 0 : userDetailsList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView userNameTxtView;
        TextView empCodeTxtView;
        ImageView addedToMobileImgView;

        public MyViewHolder(View itemView) {
            super(itemView);
            userNameTxtView = itemView.findViewById(R.id.userNameTxtView);
            empCodeTxtView = itemView.findViewById(R.id.empCodeTxtView);
            addedToMobileImgView = itemView.findViewById(R.id.addedToMobileImgView);
        }

        /**
         * The handlers are replaced on each bind, so a recycled holder reports its new position
         * and not the previous one.
         */
        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    onItemLongClickListener.onItemLongClick(position);
                    // Returning true consumes the long press, so the plain click handler does not
                    // also fire for it.
                    return true;
                }
            });
        }
    }
}
