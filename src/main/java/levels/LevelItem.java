package levels;

/**
 * One cell of the level grid: its 1-based number, whether it lies past the level layouts, and
 * whether it is the selected one.
 */
public final class LevelItem {

	private final int level;
	private final boolean noLayout;
	private boolean selected;

	public LevelItem(final int level, final boolean noLayout) {
		this.level = level;
		this.noLayout = noLayout;
	}

	public int getLevel() {
		return level;
	}

	public boolean getNoLayout() {
		return noLayout;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(final boolean selected) {
		this.selected = selected;
	}
}
