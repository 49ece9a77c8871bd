/*
 * Fills GTimeLineDetailActivity's six annotated view fields from the views with matching ids, and
 * nulls them on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches any given root. Each lookup throws if its id is absent or its view has
 * another type. Every one of these ids must therefore exist in activity_time_line_detail, or
 * binding fails in onCreate.
 */
package com.garderio.cosplay.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.cosplay.R;
import com.garderio.cosplay.view.GMainNavBar;
import com.garderio.cosplay.view.timeline.GTimeLineCommentListView;
import com.garderio.cosplay.view.timeline.GTimeLineDetailView;

public class GTimeLineDetailActivity_ViewBinding implements Unbinder {
    private GTimeLineDetailActivity target;

    public GTimeLineDetailActivity_ViewBinding(GTimeLineDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GTimeLineDetailActivity_ViewBinding(GTimeLineDetailActivity target, View source) {
        this.target = target;

        target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", GMainNavBar.class);
        target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", ImageView.class);
        target.commentTitleLa = Utils.findRequiredViewAsType(source, R.id.commentTitleLa, "field 'commentTitleLa'", TextView.class);
        target.commentPubView = Utils.findRequiredViewAsType(source, R.id.commentPubView, "field 'commentPubView'", LinearLayout.class);
        target.detailView = Utils.findRequiredViewAsType(source, R.id.detailView, "field 'detailView'", GTimeLineDetailView.class);
        target.commentListView = Utils.findRequiredViewAsType(source, R.id.commentListView, "field 'commentListView'", GTimeLineCommentListView.class);
    }

    @Override
    public void unbind() {
        GTimeLineDetailActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views.
        target.navBar = null;
        target.moreBtn = null;
        target.commentTitleLa = null;
        target.commentPubView = null;
        target.detailView = null;
        target.commentListView = null;
    }
}
