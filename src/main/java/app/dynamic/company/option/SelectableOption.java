/*
 * Contract for pickable items: a non-null id for matching and a non-null label for display.
 */
package app.dynamic.company.option;

import androidx.annotation.NonNull;

public interface SelectableOption {

    boolean isSameOption(SelectableOption option);

    @NonNull
    String getOptionId();

    @NonNull
    String getOptionName();
}
