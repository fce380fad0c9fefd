package l0

/** The resource engine: it takes back released active resources. */
interface r_2 : x_2
