/*
 * Declares an empty class with no fields or methods.
 */
package imageupload;

public class UploadPlaceholder {
}
