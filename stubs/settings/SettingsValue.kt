// Stand-in for a settings library's settings value (nothing reads members).
package settings

open class SettingsValue
