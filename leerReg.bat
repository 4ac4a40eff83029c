@echo off
rem Writes the folder that the installer stored under HKLM\Software under the name it is given, value Path,
rem into the file directorio of the current folder, as aplicacion.directorioActual reads it.
for /f "tokens=2*" %%a in ('reg query HKLM\Software\%1 /v Path') do set ruta=%%b
echo %ruta% > directorio
