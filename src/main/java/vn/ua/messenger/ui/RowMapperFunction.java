/*
 * A single key or property selector used by several lists. Kind picks which element type is
 * expected and which helper extracts the key or value. It captures no other state, so two
 * instances with the same kind behave the same.
 */
package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function1;

import vn.ua.messenger.data.AppSettings;
import vn.ua.messenger.data.CallEntity;
import vn.ua.messenger.data.DeviceInfoDto;
import vn.ua.messenger.data.SearchHit;
import vn.ua.messenger.data.UserDto;

public final class RowMapperFunction implements Function1 {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public RowMapperFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 4 and 5 read settings values rather than list keys. Any kind above 7 treats value
        // as a SearchHit, and a value of another type throws ClassCastException.
        switch (kind) {
            case 0:
                return ChatsListActions.chatKey((ChatRow) value);
            case 1:
                return NewChatActions.userKey((UserDto) value);
            case 2:
                return DevicesListActions.deviceKey((DeviceInfoDto) value);
            case 3:
                return InfoListActions.userIdOf((UserDto) value);
            case 4:
                return SettingsBodyActions.enabledOf((AppSettings) value);
            case 5:
                return SettingsBodyActions.modeOf((AppSettings) value);
            case 6:
                return BlockedListActions.userKey((UserDto) value);
            case 7:
                return CallsListActions.callKey((CallEntity) value);
            default:
                return SearchListActions.hitKey((SearchHit) value);
        }
    }
}
