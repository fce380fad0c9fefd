package app.logout

/** The logout shared by the screens' view models, under the name some of them import. */
typealias LogoutViewModel = logout.LogoutViewModel
