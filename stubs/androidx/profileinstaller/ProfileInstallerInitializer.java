/* Stand-in for androidx.profileinstaller's ProfileInstallerInitializer: the start-up initializer that schedules the profile write. */
package androidx.profileinstaller;

public final class ProfileInstallerInitializer {
}
