/* Stand-in for the activity result launcher under an invented name: the launcher of d.c_2, which pages hand on to their links. */
package launcher

typealias Launcher = d.c_2
