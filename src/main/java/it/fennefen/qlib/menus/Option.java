package it.fennefen.qlib.menus;

public enum Option {
    
    /**
     * Applies to menus that carry this option.
     */
    DELETE_ON_CLOSE, // When the inventory is closed the menu will be deleted

}
