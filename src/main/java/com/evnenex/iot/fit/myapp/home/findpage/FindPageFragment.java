/*
 * Fragment for the find page: it inflates its layout, then once the view exists looks up the title
 * bar and add-friend controls, sets the title text and a search icon, and wires the add-friend
 * button to show a short hint toast.
 */
package com.evnenex.iot.fit.myapp.home.findpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnenex.iot.fit.R;

public class FindPageFragment extends Fragment {
    private TextView                mTvTitle;
    private TextView                mTvTitleRight;
    private LinearLayout            mLlNoFriendShow;
    private Button                  mBtAddFriend;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_find_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View v) {

        // Every lookup searches the view passed from onViewCreated, so this only works after
        // inflation has finished.
        mTvTitle = v.findViewById(R.id.tv_title);
        mTvTitleRight = v.findViewById(R.id.tv_title_right);
        mLlNoFriendShow = v.findViewById(R.id.ll_no_friend_show);
        mBtAddFriend = v.findViewById(R.id.bt_add_friend);
        mTvTitle.setText(getString(R.string.find_page));
        // The search icon is applied as the right title view's background, so it is stretched to
        // that view's bounds.
        mTvTitleRight.setBackground(getResources().getDrawable(R.mipmap.icon_find_search));

        // Runs last because initListener dereferences the button field assigned just above.
        initListener();

    }

    private void initListener() {
        mBtAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint string is read from resources at click time, and getActivity() supplies
                // the toast's context while the fragment is attached.
                Toast.makeText(getActivity(),getResources().getString(R.string.mine_other_hint_toast),Toast.LENGTH_SHORT).show();
            }
        });

    }
}
