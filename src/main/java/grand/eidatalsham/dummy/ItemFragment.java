/*
 * Inflates one carousel page, binds its views with ButterKnife, fills them from the arguments
 * Bundle and broadcasts the page's position when it is tapped. FriendsPagerAdapter reads
 * rootContainer directly to rescale the page while the pager scrolls, so that field stays null
 * until onCreateView has bound it.
 */
package grand.eidatalsham.dummy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import grand.eidatalsham.R;
import grand.eidatalsham.vollyutils.ConnectionManager;

/**
 * One page of the doctors carousel: photo, name and specialty. Its arguments come from
 * FriendsPagerAdapter: "position", "name", "image", "specialist" and the starting "scale".
 */
public class ItemFragment extends Fragment {
    @BindView(R.id.tv_friend_circle_name)
    TextView friendName;
    @BindView(R.id.rl_friend_circle_shadow)
    RelativeLayout shadowCircle;
    /**
     * Package-visible so that FriendsPagerAdapter.getPage can reach it and call setScaleBoth on
     * each scroll step.
     */
    @BindView(R.id.tv_friend_circle_root_container)
    CarouselRelativeLayout rootContainer;
    @BindView(R.id.iv_doctor_photo)
    ImageView photoImageView;
    @BindView(R.id.tv_doctor_name)
    TextView nameTextView;
    @BindView(R.id.tv_doctor_specialist)
    TextView specialistTextView;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_friend_circle, container, false);
        // Binding has to come before any annotated field is used below, because until then each of
        // them is null.
        ButterKnife.bind(this, rootView);
        final Bundle args = getArguments();
        // The starting size is 1.0 for the page that was current when the adapter built it and 0.7
        // otherwise, until scroll callbacks change it.
        rootContainer.setScaleBoth(args.getFloat("scale"));
        ConnectionManager.loadImage(photoImageView, args.getString("image"));
        nameTextView.setText(args.getString("name"));
        specialistTextView.setText(args.getString("specialist"));
        // The hosting screen listens for "pagerItemClicker" on its activity and centres or picks
        // the page at "position".
        rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("pagerItemClicker");
                // args is captured as final, so a tap always reports the position the adapter gave
                // this page when it created it.
                intent.putExtra("position", args.getInt("position"));
                getActivity().sendBroadcast(intent);
            }
        });
        return rootView;
    }
}
