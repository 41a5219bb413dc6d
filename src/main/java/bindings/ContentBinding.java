/*
 * Holds the views of one of several screen parts in untyped fields that callers cast. tag records
 * which layout built it, and only that layout's fields are non-null. The four-view constructor
 * fills the "my workouts" fields. The three-view constructor chooses by tag: 18 fills the detail
 * texts, and every other tag fills the preview list fields.
 */
package bindings;

/**
 * The views of a screen part, found by their screen; tag says which part: 15 the "my workouts"
 * screen (root, adView, fab, recyclerView), 17 the preview's list part (checkBox, toggleCheckBox,
 * recyclerView), 18 the exercise detail's texts (nameView, descriptionView, tipsView).
 */
public final class ContentBinding {
    public final int tag;
    public Object root;
    public Object adView;
    public Object fab;
    public Object recyclerView;
    public Object checkBox;
    public Object toggleCheckBox;
    public Object nameView;
    public Object descriptionView;
    public Object tipsView;

    public ContentBinding(Object root, Object adView, Object fab, Object recyclerView, int tag) {
        this.tag = tag;
        this.root = root;
        this.adView = adView;
        this.fab = fab;
        this.recyclerView = recyclerView;
    }

    public ContentBinding(Object first, Object second, Object third, int tag) {
        this.tag = tag;
        // Any tag other than 18 lands in the else branch, so a wrong tag quietly fills the list
        // fields.
        if (tag == 18) {
            nameView = first;
            descriptionView = second;
            tipsView = third;
        } else {
            checkBox = first;
            toggleCheckBox = second;
            recyclerView = third;
        }
    }
}
