/*
 * Stand-in for androidx.constraintlayout.widget.ConstraintLayout (with its nested LayoutParams).
 * The real library is served only by Google's Maven repository, which cannot be reached here, so
 * this replacement is built on the platform's ViewGroup. It measures and places each child by the
 * constraints in its LayoutParams (set in code or read from the layout's app:layout_constraint*
 * attributes): each side tied to the parent's padded edge or to a sibling's side, with the margins;
 * a child tied on both sides is centred (by its bias), a MATCH_CONSTRAINT (0dp) side fills the space
 * between its constraints, a dimension ratio gives one side from the other, siblings tied to each
 * other both ways form a chain (spread, spread inside or packed; 0dp members share the space), and
 * baselines can be aligned. A wrap_content layout takes the size its constrained children need.
 * Left/right only (start/end attributes are read as left/right, layouts are left-to-right here).
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class ConstraintLayout extends ViewGroup {
    private static final int NONE = -1;
    private static final int PARENT = -2;
    private static final int UNKNOWN = Integer.MIN_VALUE;
    private static final int H = 0;
    private static final int V = 1;

    /** The children as solved by the last measure pass, placed by onLayout. */
    private Node[] mNodes = new Node[0];
    private final int[] mParentSize = new int[2];
    private final int[] mPadStart = new int[2];
    private final int[] mPadEnd = new int[2];

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        LayoutParams lp = new LayoutParams(p.width, p.height);
        if (p instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) p;
            lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        return lp;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** One child's constraints and solved geometry, per axis (H: left/right, V: top/bottom). */
    private static final class Node {
        View view;
        boolean gone;
        final int[] startTarget = {NONE, NONE};
        final boolean[] startToEnd = new boolean[2];
        final int[] endTarget = {NONE, NONE};
        final boolean[] endToEnd = new boolean[2];
        final int[] startMargin = new int[2];
        final int[] endMargin = new int[2];
        final int[] dim = new int[2];
        final float[] bias = new float[2];
        final int[] chainStyle = new int[2];
        int baselineTarget = NONE;
        float ratio;
        final boolean[] derived = new boolean[2];
        final boolean[] fill = new boolean[2];
        final int[] next = {NONE, NONE};
        final int[] prev = {NONE, NONE};
        final int[] size = new int[2];
        final int[] pos = new int[2];
        final int[] state = new int[2];
        final int[] startDist = new int[2];
        final int[] endDist = new int[2];
        final boolean[] startDistDone = new boolean[2];
        final boolean[] endDistDone = new boolean[2];
    }

    private static final int UNRESOLVED = 0;
    private static final int RESOLVING = 1;
    private static final int RESOLVED = 2;

    private Node[] buildNodes() {
        int count = getChildCount();
        Node[] nodes = new Node[count];
        HashMap<Integer, Integer> byId = new HashMap<>();
        for (int i = 0; i < count; i++) {
            int id = getChildAt(i).getId();
            if (id != View.NO_ID && !byId.containsKey(id)) {
                byId.put(id, i);
            }
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.resolveLayoutDirection(getLayoutDirection());
            Node nd = new Node();
            nd.view = child;
            nd.gone = child.getVisibility() == View.GONE;
            // Horizontal: left side first to the left, then to the right; right side to the left, then right.
            if (lp.leftToLeft != LayoutParams.UNSET) {
                nd.startTarget[H] = target(byId, lp.leftToLeft, i);
            } else if (lp.leftToRight != LayoutParams.UNSET) {
                nd.startTarget[H] = target(byId, lp.leftToRight, i);
                nd.startToEnd[H] = true;
            }
            if (lp.rightToLeft != LayoutParams.UNSET) {
                nd.endTarget[H] = target(byId, lp.rightToLeft, i);
            } else if (lp.rightToRight != LayoutParams.UNSET) {
                nd.endTarget[H] = target(byId, lp.rightToRight, i);
                nd.endToEnd[H] = true;
            }
            if (lp.topToTop != LayoutParams.UNSET) {
                nd.startTarget[V] = target(byId, lp.topToTop, i);
            } else if (lp.topToBottom != LayoutParams.UNSET) {
                nd.startTarget[V] = target(byId, lp.topToBottom, i);
                nd.startToEnd[V] = true;
            }
            if (lp.bottomToTop != LayoutParams.UNSET) {
                nd.endTarget[V] = target(byId, lp.bottomToTop, i);
            } else if (lp.bottomToBottom != LayoutParams.UNSET) {
                nd.endTarget[V] = target(byId, lp.bottomToBottom, i);
                nd.endToEnd[V] = true;
            }
            if (lp.baselineToBaseline != LayoutParams.UNSET && lp.baselineToBaseline != LayoutParams.PARENT_ID) {
                int t = target(byId, lp.baselineToBaseline, i);
                nd.baselineTarget = t >= 0 ? t : NONE;
            }
            if (!nd.gone) {
                nd.startMargin[H] = lp.leftMargin;
                nd.endMargin[H] = lp.rightMargin;
                nd.startMargin[V] = lp.topMargin;
                nd.endMargin[V] = lp.bottomMargin;
            }
            nd.dim[H] = lp.width;
            nd.dim[V] = lp.height;
            nd.bias[H] = lp.horizontalBias;
            nd.bias[V] = lp.verticalBias;
            nd.chainStyle[H] = lp.horizontalChainStyle;
            nd.chainStyle[V] = lp.verticalChainStyle;
            parseRatio(nd, lp.dimensionRatio);
            nodes[i] = nd;
        }
        for (int a = H; a <= V; a++) {
            // Two siblings tied to each other both ways (end to start, start to end) are chain links.
            for (int i = 0; i < count; i++) {
                Node nd = nodes[i];
                int j = nd.endTarget[a];
                if (j >= 0 && !nd.endToEnd[a] && nodes[j].startTarget[a] == i && nodes[j].startToEnd[a]) {
                    nd.next[a] = j;
                    nodes[j].prev[a] = i;
                }
            }
        }
        for (int i = 0; i < count; i++) {
            Node nd = nodes[i];
            boolean widthNamed = nd.derived[H];
            boolean heightNamed = nd.derived[V];
            nd.derived[H] = false;
            nd.derived[V] = false;
            if (nd.ratio > 0 && (nd.dim[H] == 0 || nd.dim[V] == 0)) {
                // The 0dp side follows the other; with both 0dp, the side named in the ratio
                // ("W,..." / "H,..."), else the side not held on both sides.
                if (nd.dim[V] != 0) {
                    nd.derived[H] = true;
                } else if (nd.dim[H] != 0) {
                    nd.derived[V] = true;
                } else if (widthNamed) {
                    nd.derived[H] = true;
                } else if (heightNamed) {
                    nd.derived[V] = true;
                } else if (bounded(nodes, H, i)) {
                    nd.derived[V] = true;
                } else if (bounded(nodes, V, i)) {
                    nd.derived[H] = true;
                } else {
                    nd.derived[V] = true;
                }
            }
            for (int a = H; a <= V; a++) {
                nd.fill[a] = nd.dim[a] == 0 && !nd.derived[a] && bounded(nodes, a, i);
            }
        }
        return nodes;
    }

    private static int target(HashMap<Integer, Integer> byId, int id, int self) {
        if (id == LayoutParams.PARENT_ID) {
            return PARENT;
        }
        Integer index = byId.get(id);
        // A constraint to a view that is not a sibling is ignored, as in the real layout.
        return index == null || index == self ? NONE : index;
    }

    /** "w:h", "W,w:h", "H,w:h" or a plain number (width / height). */
    private static void parseRatio(Node nd, String ratio) {
        nd.ratio = 0;
        if (ratio == null || ratio.trim().isEmpty()) {
            return;
        }
        String r = ratio.trim();
        int comma = r.indexOf(',');
        if (comma > 0) {
            String side = r.substring(0, comma).trim();
            if (side.equalsIgnoreCase("W")) {
                nd.derived[H] = true;
            } else if (side.equalsIgnoreCase("H")) {
                nd.derived[V] = true;
            }
            r = r.substring(comma + 1).trim();
        }
        try {
            int colon = r.indexOf(':');
            if (colon >= 0) {
                float w = Float.parseFloat(r.substring(0, colon).trim());
                float h = Float.parseFloat(r.substring(colon + 1).trim());
                if (w > 0 && h > 0) {
                    nd.ratio = w / h;
                }
            } else {
                float v = Float.parseFloat(r);
                if (v > 0) {
                    nd.ratio = v;
                }
            }
        } catch (NumberFormatException e) {
            nd.ratio = 0;
        }
    }

    /** Whether the child's axis is held on both sides (directly, or by a chain held at both ends). */
    private static boolean bounded(Node[] nodes, int a, int i) {
        Node nd = nodes[i];
        if (nd.next[a] == NONE && nd.prev[a] == NONE) {
            return nd.startTarget[a] != NONE && nd.endTarget[a] != NONE;
        }
        int head = chainHead(nodes, a, i);
        int tail = head;
        for (int k = 0; k < nodes.length && nodes[tail].next[a] != NONE; k++) {
            tail = nodes[tail].next[a];
        }
        return nodes[head].startTarget[a] != NONE && nodes[tail].endTarget[a] != NONE;
    }

    private static int chainHead(Node[] nodes, int a, int i) {
        int head = i;
        for (int k = 0; k < nodes.length && nodes[head].prev[a] != NONE && nodes[head].prev[a] != i; k++) {
            head = nodes[head].prev[a];
        }
        return head;
    }

    /** The spec a child is first measured with, before its constraints are solved. */
    private int firstSpec(Node nd, int a, int parentSpec) {
        int dim = nd.dim[a];
        if (dim > 0) {
            return MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY);
        }
        LayoutParams lp = (LayoutParams) nd.view.getLayoutParams();
        if (a == H && nd.derived[H] && lp.height > 0) {
            return MeasureSpec.makeMeasureSpec(Math.round(lp.height * nd.ratio), MeasureSpec.EXACTLY);
        }
        if (a == V && nd.derived[V] && lp.width > 0) {
            return MeasureSpec.makeMeasureSpec(Math.round(lp.width / nd.ratio), MeasureSpec.EXACTLY);
        }
        int used = mPadStart[a] + mPadEnd[a] + nd.startMargin[a] + nd.endMargin[a];
        return getChildMeasureSpec(parentSpec, used, dim == LayoutParams.MATCH_PARENT ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Node[] nodes = buildNodes();
        mNodes = nodes;
        int[] specs = {widthMeasureSpec, heightMeasureSpec};
        mPadStart[H] = getPaddingLeft();
        mPadEnd[H] = getPaddingRight();
        mPadStart[V] = getPaddingTop();
        mPadEnd[V] = getPaddingBottom();

        for (Node nd : nodes) {
            if (nd.gone) {
                continue;
            }
            nd.view.measure(firstSpec(nd, H, widthMeasureSpec), firstSpec(nd, V, heightMeasureSpec));
            nd.size[H] = nd.view.getMeasuredWidth();
            nd.size[V] = nd.view.getMeasuredHeight();
        }

        for (int pass = 0; pass < 3; pass++) {
            mParentSize[H] = parentSize(nodes, H, specs[H]);
            solve(nodes, H);
            for (Node nd : nodes) {
                if (nd.gone) {
                    continue;
                }
                if (nd.derived[V]) {
                    nd.size[V] = Math.round(nd.size[H] / nd.ratio);
                }
                if (nd.size[H] != nd.view.getMeasuredWidth() || (nd.derived[V] && nd.size[V] != nd.view.getMeasuredHeight())) {
                    int hs = nd.derived[V] ? MeasureSpec.makeMeasureSpec(nd.size[V], MeasureSpec.EXACTLY) : firstSpec(nd, V, heightMeasureSpec);
                    nd.view.measure(MeasureSpec.makeMeasureSpec(nd.size[H], MeasureSpec.EXACTLY), hs);
                    if (!nd.derived[V]) {
                        nd.size[V] = nd.view.getMeasuredHeight();
                    }
                }
            }
            mParentSize[V] = parentSize(nodes, V, specs[V]);
            solve(nodes, V);
            // A width that follows the solved height needs the horizontal pass again.
            boolean changed = false;
            for (Node nd : nodes) {
                if (!nd.gone && nd.derived[H]) {
                    int w = Math.round(nd.size[V] * nd.ratio);
                    if (w != nd.size[H]) {
                        nd.size[H] = w;
                        changed = true;
                    }
                }
            }
            if (!changed) {
                break;
            }
        }

        for (Node nd : nodes) {
            if (!nd.gone && (nd.view.getMeasuredWidth() != nd.size[H] || nd.view.getMeasuredHeight() != nd.size[V])) {
                nd.view.measure(MeasureSpec.makeMeasureSpec(nd.size[H], MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(nd.size[V], MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(mParentSize[H], mParentSize[V]);
    }

    /** The layout's size on an axis: the spec's exact size, or what the children need (capped by AT_MOST). */
    private int parentSize(Node[] nodes, int a, int spec) {
        int mode = MeasureSpec.getMode(spec);
        int specSize = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.EXACTLY) {
            return specSize;
        }
        int need = wrapExtent(nodes, a) + mPadStart[a] + mPadEnd[a];
        need = Math.max(need, a == H ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());
        return mode == MeasureSpec.AT_MOST ? Math.min(need, specSize) : need;
    }

    private int wrapExtent(Node[] nodes, int a) {
        for (Node nd : nodes) {
            nd.startDist[a] = UNKNOWN;
            nd.endDist[a] = UNKNOWN;
            nd.startDistDone[a] = false;
            nd.endDistDone[a] = false;
            nd.state[a] = UNRESOLVED;
        }
        int max = 0;
        for (int i = 0; i < nodes.length; i++) {
            Node nd = nodes[i];
            if (nd.gone) {
                continue;
            }
            if (nd.dim[a] == LayoutParams.MATCH_PARENT) {
                max = Math.max(max, nd.startMargin[a] + nd.size[a] + nd.endMargin[a]);
                continue;
            }
            int s = startDist(nodes, a, i);
            int e = endDist(nodes, a, i);
            max = Math.max(max, (s == UNKNOWN ? 0 : s) + nd.size[a] + (e == UNKNOWN ? 0 : e));
        }
        return max;
    }

    /** Distance from the parent's padded start to the child's start, following start constraints. */
    private int startDist(Node[] nodes, int a, int i) {
        Node nd = nodes[i];
        if (nd.startDistDone[a] || nd.state[a] == RESOLVING) {
            return nd.startDist[a];
        }
        nd.state[a] = RESOLVING;
        int d = UNKNOWN;
        if (nd.dim[a] == LayoutParams.MATCH_PARENT) {
            d = nd.startMargin[a];
        } else if (a == V && nd.baselineTarget != NONE && baselineOffset(nodes, i) != UNKNOWN) {
            int t = startDist(nodes, V, nd.baselineTarget);
            if (t != UNKNOWN) {
                d = Math.max(0, t + baselineOffset(nodes, i));
            }
        } else if (nd.startTarget[a] == NONE) {
            d = nd.endTarget[a] == NONE ? 0 : UNKNOWN;
        } else if (nd.startTarget[a] == PARENT) {
            d = nd.startToEnd[a] ? UNKNOWN : nd.startMargin[a];
        } else {
            int t = startDist(nodes, a, nd.startTarget[a]);
            if (t != UNKNOWN) {
                d = t + (nd.startToEnd[a] ? nodes[nd.startTarget[a]].size[a] : 0) + nd.startMargin[a];
            }
        }
        nd.state[a] = UNRESOLVED;
        nd.startDist[a] = d;
        nd.startDistDone[a] = true;
        return d;
    }

    /** Distance from the child's end to the parent's padded end, following end constraints. */
    private int endDist(Node[] nodes, int a, int i) {
        Node nd = nodes[i];
        if (nd.endDistDone[a] || nd.state[a] == RESOLVING) {
            return nd.endDist[a];
        }
        nd.state[a] = RESOLVING;
        int d = UNKNOWN;
        if (nd.dim[a] == LayoutParams.MATCH_PARENT) {
            d = nd.endMargin[a];
        } else if (nd.endTarget[a] == PARENT) {
            d = nd.endToEnd[a] ? nd.endMargin[a] : UNKNOWN;
        } else if (nd.endTarget[a] != NONE) {
            int t = endDist(nodes, a, nd.endTarget[a]);
            if (t != UNKNOWN) {
                d = t + (nd.endToEnd[a] ? 0 : nodes[nd.endTarget[a]].size[a]) + nd.endMargin[a];
            }
        }
        nd.state[a] = UNRESOLVED;
        nd.endDist[a] = d;
        nd.endDistDone[a] = true;
        return d;
    }

    /** Offset of the child's top from its baseline target's top, or UNKNOWN without baselines. */
    private static int baselineOffset(Node[] nodes, int i) {
        Node nd = nodes[i];
        Node t = nodes[nd.baselineTarget];
        int tb = t.gone ? -1 : t.view.getBaseline();
        int cb = nd.view.getBaseline();
        return tb >= 0 && cb >= 0 ? tb - cb : UNKNOWN;
    }

    private void solve(Node[] nodes, int a) {
        for (Node nd : nodes) {
            nd.state[a] = UNRESOLVED;
            if (nd.gone) {
                nd.size[a] = 0;
            }
        }
        for (int i = 0; i < nodes.length; i++) {
            resolve(nodes, a, i);
        }
    }

    private int anchor(Node[] nodes, int a, int target, boolean toEnd) {
        if (target == PARENT) {
            return toEnd ? mParentSize[a] - mPadEnd[a] : mPadStart[a];
        }
        resolve(nodes, a, target);
        Node t = nodes[target];
        return toEnd ? t.pos[a] + t.size[a] : t.pos[a];
    }

    private void resolve(Node[] nodes, int a, int i) {
        Node nd = nodes[i];
        if (nd.state[a] == RESOLVED) {
            return;
        }
        if (nd.state[a] == RESOLVING) {
            // A loop of constraints: the child is taken at the start so the others can be placed.
            nd.pos[a] = mPadStart[a];
            nd.state[a] = RESOLVED;
            return;
        }
        if (nd.next[a] != NONE || nd.prev[a] != NONE) {
            resolveChain(nodes, a, chainHead(nodes, a, i));
            return;
        }
        nd.state[a] = RESOLVING;
        int avail = mParentSize[a] - mPadStart[a] - mPadEnd[a];
        if (nd.dim[a] == LayoutParams.MATCH_PARENT) {
            nd.size[a] = Math.max(0, avail - nd.startMargin[a] - nd.endMargin[a]);
            nd.pos[a] = mPadStart[a] + nd.startMargin[a];
            nd.state[a] = RESOLVED;
            return;
        }
        if (a == V && nd.baselineTarget != NONE) {
            resolve(nodes, V, nd.baselineTarget);
            int offset = baselineOffset(nodes, i);
            if (offset != UNKNOWN) {
                nd.pos[V] = nodes[nd.baselineTarget].pos[V] + offset;
                nd.state[a] = RESOLVED;
                return;
            }
        }
        boolean hasStart = nd.startTarget[a] != NONE;
        boolean hasEnd = nd.endTarget[a] != NONE;
        int s = hasStart ? anchor(nodes, a, nd.startTarget[a], nd.startToEnd[a]) + nd.startMargin[a] : 0;
        int e = hasEnd ? anchor(nodes, a, nd.endTarget[a], nd.endToEnd[a]) - nd.endMargin[a] : 0;
        if (nd.fill[a]) {
            nd.size[a] = Math.max(0, e - s);
            nd.pos[a] = s;
        } else if (hasStart && hasEnd) {
            nd.pos[a] = s + Math.round((e - s - nd.size[a]) * nd.bias[a]);
        } else if (hasStart) {
            nd.pos[a] = s;
        } else if (hasEnd) {
            nd.pos[a] = e - nd.size[a];
        } else {
            nd.pos[a] = mPadStart[a];
        }
        nd.state[a] = RESOLVED;
    }

    private void resolveChain(Node[] nodes, int a, int head) {
        ArrayList<Node> members = new ArrayList<>();
        for (int k = head; k != NONE && members.size() < nodes.length; k = nodes[k].next[a]) {
            if (nodes[k].state[a] != UNRESOLVED) {
                break;
            }
            members.add(nodes[k]);
            nodes[k].state[a] = RESOLVING;
        }
        Node first = members.get(0);
        Node last = members.get(members.size() - 1);
        boolean hasStart = first.startTarget[a] != NONE;
        boolean hasEnd = last.endTarget[a] != NONE;
        int s = hasStart ? anchor(nodes, a, first.startTarget[a], first.startToEnd[a]) + first.startMargin[a] : mPadStart[a];
        int e = hasEnd ? anchor(nodes, a, last.endTarget[a], last.endToEnd[a]) - last.endMargin[a] : s;
        int inner = 0;
        int fixed = 0;
        int fills = 0;
        int visible = 0;
        for (int k = 0; k < members.size(); k++) {
            Node m = members.get(k);
            if (k > 0) {
                inner += members.get(k - 1).endMargin[a] + m.startMargin[a];
            }
            if (m.gone) {
                continue;
            }
            visible++;
            if (m.fill[a]) {
                fills++;
            } else {
                if (m.dim[a] == LayoutParams.MATCH_PARENT) {
                    m.size[a] = Math.max(0, mParentSize[a] - mPadStart[a] - mPadEnd[a] - m.startMargin[a] - m.endMargin[a]);
                }
                fixed += m.size[a];
            }
        }
        int free = e - s - inner - fixed;
        float before = 0;
        float between = 0;
        if (fills > 0) {
            int share = Math.max(0, free);
            // Here 0dp chain members always share the free space equally, the leftover pixels
            // going one each to the first ones; the layout_constraintHorizontal_weight and
            // layout_constraintVertical_weight attributes, which ConstraintLayout uses to split
            // that space by weight, are never read by this stub.
            int each = share / fills;
            int rest = share - each * fills;
            for (Node m : members) {
                if (!m.gone && m.fill[a]) {
                    m.size[a] = each + (rest-- > 0 ? 1 : 0);
                }
            }
        } else if (!hasStart || !hasEnd) {
            before = hasStart || !hasEnd ? 0 : free;
        } else if (first.chainStyle[a] == LayoutParams.CHAIN_PACKED) {
            before = free * first.bias[a];
        } else if (first.chainStyle[a] == LayoutParams.CHAIN_SPREAD_INSIDE) {
            if (visible > 1) {
                between = (float) free / (visible - 1);
            } else {
                before = free * first.bias[a];
            }
        } else {
            before = (float) free / (visible + 1);
            between = before;
        }
        float cur = s + before;
        boolean firstVisible = true;
        for (int k = 0; k < members.size(); k++) {
            Node m = members.get(k);
            if (k > 0) {
                cur += members.get(k - 1).endMargin[a] + m.startMargin[a];
            }
            if (!m.gone) {
                if (!firstVisible) {
                    cur += between;
                }
                firstVisible = false;
            }
            m.pos[a] = Math.round(cur);
            cur += m.size[a];
            m.state[a] = RESOLVED;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (Node nd : mNodes) {
            if (nd.gone || nd.view.getParent() != this) {
                continue;
            }
            nd.view.layout(nd.pos[H], nd.pos[V], nd.pos[H] + nd.view.getMeasuredWidth(), nd.pos[V] + nd.view.getMeasuredHeight());
        }
    }

    /** A child's constraints: each side tied to the parent (PARENT_ID) or to a sibling's id. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int MATCH_CONSTRAINT = 0;
        public static final int CHAIN_SPREAD = 0;
        public static final int CHAIN_SPREAD_INSIDE = 1;
        public static final int CHAIN_PACKED = 2;

        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int baselineToBaseline = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        public String dimensionRatio = null;
        public int horizontalChainStyle = CHAIN_SPREAD;
        public int verticalChainStyle = CHAIN_SPREAD;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Reads android:layout_* through the platform and the app:layout_constraint* attributes by
         * name (the module declares no styleable for them): a target is "parent" or an id.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs == null) {
                return;
            }
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name == null) {
                    continue;
                }
                name = name.substring(name.indexOf(':') + 1);
                // Attributes outside the layout_constraint family, such as layout_goneMarginLeft,
                // are skipped, so a gone target never switches a child to its gone margin here, as
                // it does in ConstraintLayout.
                if (!name.startsWith("layout_constraint")) {
                    continue;
                }
                switch (name) {
                    case "layout_constraintLeft_toLeftOf":
                    case "layout_constraintStart_toStartOf":
                        leftToLeft = readTarget(c, attrs, i);
                        break;
                    case "layout_constraintLeft_toRightOf":
                    case "layout_constraintStart_toEndOf":
                        leftToRight = readTarget(c, attrs, i);
                        break;
                    case "layout_constraintRight_toLeftOf":
                    case "layout_constraintEnd_toStartOf":
                        rightToLeft = readTarget(c, attrs, i);
                        break;
                    case "layout_constraintRight_toRightOf":
                    case "layout_constraintEnd_toEndOf":
                        rightToRight = readTarget(c, attrs, i);
                        break;
                    case "layout_constraintTop_toTopOf":
                        topToTop = readTarget(c, attrs, i);
                        break;
                    case "layout_constraintTop_toBottomOf":
                        topToBottom = readTarget(c, attrs, i);
                        break;
                    case "layout_constraintBottom_toTopOf":
                        bottomToTop = readTarget(c, attrs, i);
                        break;
                    case "layout_constraintBottom_toBottomOf":
                        bottomToBottom = readTarget(c, attrs, i);
                        break;
                    case "layout_constraintBaseline_toBaselineOf":
                        baselineToBaseline = readTarget(c, attrs, i);
                        break;
                    case "layout_constraintDimensionRatio":
                        dimensionRatio = attrs.getAttributeValue(i);
                        break;
                    case "layout_constraintHorizontal_bias":
                        horizontalBias = readFloat(attrs, i, horizontalBias);
                        break;
                    case "layout_constraintVertical_bias":
                        verticalBias = readFloat(attrs, i, verticalBias);
                        break;
                    case "layout_constraintHorizontal_chainStyle":
                        horizontalChainStyle = readChainStyle(attrs, i);
                        break;
                    case "layout_constraintVertical_chainStyle":
                        verticalChainStyle = readChainStyle(attrs, i);
                        break;
                    // Other attributes that ConstraintLayout understands, for instance
                    // layout_constraintWidth_percent, layout_constrainedWidth or the circle
                    // constraints, land here and have no effect in this stub.
                    default:
                        break;
                }
            }
        }

        private static int readTarget(Context c, AttributeSet attrs, int index) {
            int ref = attrs.getAttributeResourceValue(index, 0);
            if (ref != 0) {
                return ref;
            }
            String v = attrs.getAttributeValue(index);
            if (v == null) {
                return UNSET;
            }
            v = v.trim();
            if (v.equals("parent")) {
                return PARENT_ID;
            }
            if (v.startsWith("@")) {
                String s = v.substring(v.startsWith("@+") ? 2 : 1);
                try {
                    return Integer.parseInt(s);
                } catch (NumberFormatException ignored) {
                    // a name: @id/x, @+id/x or @pkg:id/x
                }
                int slash = s.indexOf('/');
                int colon = s.indexOf(':');
                String pkg = colon >= 0 && colon < slash ? s.substring(0, colon) : c.getPackageName();
                int id = c.getResources().getIdentifier(s.substring(slash + 1), "id", pkg);
                return id != 0 ? id : UNSET;
            }
            try {
                return Integer.decode(v);
            } catch (NumberFormatException e) {
                return UNSET;
            }
        }

        private static float readFloat(AttributeSet attrs, int index, float def) {
            try {
                return Float.parseFloat(attrs.getAttributeValue(index).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        private static int readChainStyle(AttributeSet attrs, int index) {
            String v = String.valueOf(attrs.getAttributeValue(index)).trim();
            switch (v) {
                case "spread_inside":
                case "1":
                    return CHAIN_SPREAD_INSIDE;
                case "packed":
                case "2":
                    return CHAIN_PACKED;
                default:
                    return CHAIN_SPREAD;
            }
        }
    }
}
