/*
 * Checks under Robolectric the call order the base classes guarantee. An activity inflates its
 * layout, then creates its presenter, then calls initializeComponents. A fragment creates its
 * presenter in onAttach and keeps it when its view is torn down and rebuilt. The small sample
 * view, presenter and screen types exist only to drive the bases.
 */
package com.cydaro.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The order the screens rely on: layout, then presenter, then initializeComponents (activities);
 * presenter in onAttach, before the subclass's own onAttach code (fragments).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {

    interface SampleView extends BaseView<SamplePresenter> {
    }

    interface SamplePresenter extends BasePresenter {
    }

    static class SamplePresenterImpl extends BasePresenterImpl<SampleView> implements SamplePresenter {
        SamplePresenterImpl(SampleView view) {
            super(view);
        }
    }

    /**
     * Records in seen what initializeComponents finds, so the test can check both facts with one
     * list.
     */
    public static class SampleActivity extends BaseActivity<SamplePresenter> implements SampleView {
        final List<String> seen = new ArrayList<>();

        @Override
        public int getContentViewId() {
            // This platform layout contains text1, so finding that view proves the layout was
            // already set.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initializeComponents() {
            seen.add("layout " + (findViewById(android.R.id.text1) != null));
            seen.add("presenter " + (getPresenter() != null));
        }

        @Override
        public SamplePresenter createPresenter() {
            return new SamplePresenterImpl(this);
        }
    }

    public static class SampleFragment extends BaseFragment<SamplePresenter> implements SampleView {
        SamplePresenter atAttach;
        View initialized;

        @Override
        public void onAttach(Context context) {
            // Read right after super.onAttach. A non-null value proves the base created the
            // presenter there, before this subclass code runs.
            super.onAttach(context);
            atAttach = getPresenter();
        }

        @Override
        public int getContentViewId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initializeComponents(View view) {
            initialized = view;
        }

        @Override
        public SamplePresenter createPresenter() {
            return new SamplePresenterImpl(this);
        }
    }

    @Test
    public void activityCreatesPresenterBetweenLayoutAndComponents() {
        SampleActivity activity = Robolectric.buildActivity(SampleActivity.class).setup().get();
        // Both values true means the layout and the presenter existed when initializeComponents
        // ran.
        assertEquals("[layout true, presenter true]", activity.seen.toString());
        // The presenter was given this activity as its view.
        assertSame(activity, ((SamplePresenterImpl) activity.getPresenter()).getView());
    }

    @Test
    public void fragmentCreatesPresenterOnAttachAndKeepsIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SampleFragment fragment = new SampleFragment();
        // No presenter exists before the fragment is attached.
        assertNull(fragment.getPresenter());

        // commitNow runs the attach and the view creation synchronously, so the checks can follow
        // at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertNotNull(fragment.atAttach);
        assertSame(fragment.getView(), fragment.initialized);

        SamplePresenter first = fragment.getPresenter();
        // Detach destroys the view but keeps the fragment, and attach builds a new view without
        // another onAttach. Getting the same presenter afterwards shows it is not recreated.
        // initialized matching the new view shows that initializeComponents ran again.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertSame(first, fragment.getPresenter());
        assertSame(fragment.getView(), fragment.initialized);
    }
}
