package shared.sports.app.core.common.city.picker;

/**
 * Told when the area picker asks to be closed (its close button).
 */
public interface AreaPickerCallback {

    void dismissAreaPicker();
}
