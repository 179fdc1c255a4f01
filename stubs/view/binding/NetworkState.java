/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package view.binding;

public class NetworkState {

    public static void validate(NetworkState state, validation.ValidatorItem validator, String text,
            com.yandex.div.core.view2.divs.widgets.DivInputView view, com.yandex.div.core.view2.Div2View divView) {
        throw new UnsupportedOperationException();
    }
}
