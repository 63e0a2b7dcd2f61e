CREATE TABLE comm_data_hospital_level (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	hospital_level_name VARCHAR(255),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
