CREATE TABLE comm_data_department (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	department_name VARCHAR(255),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
