package androidx.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * ComponentActivity under its short name, with the member the files read: j_3, its copy of the
 * activity-result registry. It sits on FragmentActivity so that t_2 (FragmentActivity) is an m_2
 * and still a real FragmentActivity.
 */
public abstract class m_2 extends FragmentActivity {
    public final ResultRegistry j_3 = new ResultRegistry();
}
