/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package sd;

import android.text.Editable;
import android.text.TextWatcher;
import com.yandex.div.core.view2.divs.widgets.DivInputView;

public class g_2 implements TextWatcher {
    public g_2(DivInputView view, int kind) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void afterTextChanged(Editable s) {
        throw new UnsupportedOperationException();
    }
}
