package vehiclehistoryusecase

import javax.inject.Inject

/** The token use case the vehicle history view model receives from the dependency graph. */
class AuthTokenManagerUseCase @Inject constructor()
