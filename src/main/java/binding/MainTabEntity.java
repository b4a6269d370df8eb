/*
 * An immutable tab description for the flyco tab layout: the three CustomTabEntity getters return
 * the values fixed at construction.
 */
package binding;

import com.flyco.tablayout.listener.CustomTabEntity;

/** One tab of the main screen: its title and its selected and unselected icons. */
public final class MainTabEntity implements CustomTabEntity {
    public final String title;
    /**
     * The getters return both icon ints untouched, one for the selected state and one for the
     * unselected state.
     */
    public final int selectedIcon;
    public final int unselectedIcon;

    public MainTabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
